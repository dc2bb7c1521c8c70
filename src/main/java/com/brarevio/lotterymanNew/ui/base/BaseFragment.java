/*
 * Splits fragment view creation in two. The framework's onCreateView stores the inflater and
 * container, calls the subclass hook, and returns whatever setContentView inflated, which is null
 * if the hook never calls it.
 */
package com.brarevio.lotterymanNew.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dunyuan.vcsport.R;

/**
 * Subclasses build their view in onCreateView(Bundle): setContentView, then findViewById.
 */
public abstract class BaseFragment extends Fragment {
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        return contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(layoutResID, container, false);
    }

    public View findViewById(int id) {
        // Works only after setContentView; before that, contentView is null and this throws
        // NullPointerException.
        return contentView.findViewById(id);
    }

    /**
     * The layout's Toolbar (id toolbar) gets the title and the menu, whose clicks go to listener.
     */
    protected void initToolbar(String title, Toolbar.OnMenuItemClickListener listener, int menuRes) {
        // Needs a Toolbar with id toolbar in the inflated layout; a missing view leads to a
        // NullPointerException, and a view of another type to a ClassCastException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.inflateMenu(menuRes);
        toolbar.setOnMenuItemClickListener(listener);
    }
}
