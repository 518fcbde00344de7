/*
 * Builds a RecyclerView list of birds from two parallel string-array resources, ids and names, and
 * shows each bird as a row with its name and icon. A tap on a row wraps that bird in a Bundle and
 * hands the Bundle to a new PlayFragment. That fragment is swapped into the list fragment's own
 * container and added to the back stack.
 */
package com.cantoscurio.core.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantoscurio.PlayFragment;
import com.galteno.cantoscurio.PrincipalFragment;
import com.galteno.cantoscurio.R;
import com.galteno.cantoscurio.entity.Curio;
import com.galteno.cantoscurio.entity.Passaro;

import java.util.ArrayList;
import java.util.List;

import strings.HiddenStrings;

/**
 * The older list of birds: icon and name; a tap opens the older play screen in the list's place.
 */
public final class BirdListAdapter extends RecyclerView.Adapter<BirdListAdapter.Row> {

    public final PrincipalFragment fragment;
    public final List<Passaro> birds = new ArrayList<>();

    public BirdListAdapter(PrincipalFragment fragment) {
        this.fragment = fragment;
        String[] ids = fragment.requireActivity().getResources().getStringArray(R.array.passaros_ids);
        String[] names = fragment.requireActivity().getResources().getStringArray(R.array.passaros_nomes);
        // The arrays are paired by index, so names needs at least as many entries as ids, or
        // names[i] throws.
        for (int i = 0; i < ids.length; i++) {
            // Only the id "curio" gets a Curio; every other id gets a plain Passaro.
            birds.add(ids[i].equals("curio") ? new Curio(ids[i], names[i]) : new Passaro(ids[i], names[i]));
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Passaro bird = birds.get(position);
        ((TextView) row.itemView.findViewById(R.id.menu_title)).setText(bird.nome);
        ((ImageView) row.itemView.findViewById(R.id.menu_icon)).setImageDrawable(bird.getIcon(fragment.requireActivity()));
        // The lambda captures the bird of this bind, so a recycled row gets a new listener with
        // the bird of its new position.
        row.itemView.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            arguments.putSerializable(HiddenStrings.get(94), bird);
            PlayFragment play = new PlayFragment();
            play.setArguments(arguments);
            // Using the list fragment's own id as the container makes the play screen take its
            // place, and addToBackStack(null) lets Back restore the list.
            fragment.getParentFragmentManager().beginTransaction()
                    .replace(fragment.getId(), play).addToBackStack(null).commit();
        });
    }

    @Override
    public int getItemCount() {
        return birds.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(View view) {
            super(view);
        }
    }
}
