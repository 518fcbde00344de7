package ui;

import adapter.ItemHolder;

/**
 * Posted to the UI thread to show a text in the play screen's time view.
 */
public final class TextSetter implements Runnable {

    public final ItemHolder holder;
    public final String text;

    /**
     * index and unused are accepted but never kept.
     */
    public TextSetter(ItemHolder holder, String text, int index, boolean unused) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        // A holder without a time view is skipped, so the text is dropped.
        if (holder.timeText != null) {
            holder.timeText.setText(text);
        }
    }
}
