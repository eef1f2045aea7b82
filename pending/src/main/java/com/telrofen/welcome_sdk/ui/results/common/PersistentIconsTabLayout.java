/*
 * Shows one image per tab, taken from a PageIconProvider, on a TabLayout linked to a ViewPager,
 * and rebuilds those icons whenever the pager's adapter reports a data set change. Setup first
 * drops any earlier subscription and adapter observer, then links the pager. It subscribes on the
 * main thread to a subject whose emissions trigger an icon rebuild, emits once, and registers an
 * adapter observer that emits again on every change. Detaching from the window ends the
 * subscription and unregisters the observer.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

/**
 *  Replacement for TabLayout, Recreates tab icon views on dataset change in PagerAdapter
 */

public class PersistentIconsTabLayout extends TabLayout {

    /**
     * Holds the single icon-rebuild subscription; it is cleared on each new setup and on detach so
     * an old pager and provider stop receiving rebuilds.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private PagerAdapter observedAdapter;
    private DataSetObserver adapterObserver;

    /**
     * Every emission requests one full icon rebuild; the emitted object only carries the signal
     * through the chain.
     */
    PublishSubject<Object> dispatchDisplayHint = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) throws Throwable {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) throws Throwable {
        super(context,attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context,attrs,defStyleAttr);
    }

    /**
     * Walks adapter positions 0 to getCount()-1 and gives each existing tab a new icon view.
     * Positions without a tab are skipped, so a count of 3 with 2 tabs updates only tabs 0 and 1.
     * A null adapter changes nothing.
     */
    private void updateTabIcons(ViewPager v, PageIconProvider provider, Object data){
        PagerAdapter adapter = v.getAdapter();
        if (adapter != null)
            for (int i=0;i < adapter.getCount();++i) {
                TabLayout.Tab t = getTabAt(i);
                if(t != null){
                    t.setCustomView(createIconView(v.getContext(), provider.getPageIcon(i)));
                }
            }
    }

    private void unregisterAdapterObserver(){
        // Both fields are nulled afterwards, so calling this twice, or before any setup, is
        // harmless.
        if (observedAdapter != null && adapterObserver != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = null;
        adapterObserver = null;
    }

    private static View createIconView(Context context, int iconResource){
        // Wrap-content sizing lets the tab size itself to the drawable.
        AppCompatImageView mIconView = new AppCompatImageView(context);
        mIconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mIconView.setImageResource(iconResource);
        return mIconView;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released before the superclass detach so that no rebuild or adapter callback reaches a
        // detached view.
        disposables.clear();
        unregisterAdapterObserver();
        super.onDetachedFromWindow();
    }

    public void setupWithViewPagerAndIconProvider(@Nullable ViewPager v, @Nullable PageIconProvider provider){
        disposables.clear();
        unregisterAdapterObserver();
        setupWithViewPager(v);
        // If either argument is null, only setupWithViewPager runs and tabs keep their default
        // content.
        if (v != null && provider != null) {
            disposables.add(
                    dispatchDisplayHint.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(it -> updateTabIcons(v, provider, it), Timber::e)
            );
            // Initial emission, so icons appear without waiting for an adapter change; it is
            // delivered through the main-thread scheduler like later ones.
            dispatchDisplayHint.onNext(new Object());

            PagerAdapter a = v.getAdapter();
            // Only the adapter present now is observed; one set on the pager later gets no
            // observer until setup is called again.
            if (a != null) {
                //recreate tabs on dataset change
                adapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        dispatchDisplayHint.onNext(new Object());
                    }
                };
                observedAdapter = a;
                a.registerDataSetObserver(adapterObserver);
            }
        }
    }
}
