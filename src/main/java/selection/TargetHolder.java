package selection;

/**
 * What a choice dialog acts on.
 */
public final class TargetHolder {

    /**
     * This is null until a caller sets it.
     */
    public Object target;
}
