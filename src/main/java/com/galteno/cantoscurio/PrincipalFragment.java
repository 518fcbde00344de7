/*
 * Shows the bird list screen: it switches the shared layout to list mode, creates a banner ad, and
 * fills a vertical RecyclerView from BirdListAdapter with divider lines between rows. The ad view
 * made in onViewCreated is resumed in onResume. If ad creation throws, the error is reported and
 * the list is still set up.
 */
package com.galteno.cantoscurio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdView;
import crash.CrashReporter;
import com.cantoscurio.core.adapter.BirdListAdapter;
import com.cantoscurio.core.ads.AdHelper;
import com.cantoscurio.core.ui.ScreenViews;

import strings.HiddenStrings;

public class PrincipalFragment extends Fragment {

    public AdView adView;
    public FrameLayout adContainer;
    public RecyclerView birdList;
    public BirdListAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        adContainer = (FrameLayout) view.findViewById(R.id.adFrameLayout);

            // The reverse of the play screen: the play area is hidden and both list areas are
            // shown.
            ScreenViews.playModeView.setVisibility(View.GONE);
            ScreenViews.listModeExtraView.setVisibility(View.VISIBLE);
            ScreenViews.listModeView.setVisibility(View.VISIBLE);

        try {

            adView = AdHelper.createAdView(HiddenStrings.get(99), requireActivity(), adContainer);

        } catch (Throwable t) {
            CrashReporter.getInstance().report(t);
        }

        birdList = (RecyclerView) view.findViewById(R.id.recycler_view_passaros);
        // Vertical and not reversed, so the first adapter item appears at the top.
        LinearLayoutManager llm = new LinearLayoutManager(requireActivity()
                , LinearLayoutManager.VERTICAL
                , false);
        birdList.setLayoutManager(llm);
        // The adapter receives the fragment itself rather than a context.
        adapter = new BirdListAdapter(this);
        birdList.setAdapter(adapter);
        // The divider orientation matches the layout manager's vertical direction.
        birdList.addItemDecoration(new DividerItemDecoration(PrincipalFragment.this.requireActivity(), RecyclerView.VERTICAL));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_principal, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.resumeAdView(adView, requireActivity());
    }

}
