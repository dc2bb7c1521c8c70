/*
 * Base fragment whose onCreateView inflates the subclass layout without attaching it, then calls
 * initWidget before initData, so data code can rely on widgets already being found. Retrofit calls
 * registered through addCall are kept in one list owned by the fragment and cancelled together in
 * onDestroy, so requests still in flight are cancelled along with the screen.
 */
package com.brarevio.lotterymanNew.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Inflates getContentLayoutId, then runs initWidget(root) and initData(). Calls handed to addCall
 * are cancelled when the fragment is destroyed.
 */
public abstract class BaseFragment2 extends Fragment {

    private final List<Call<?>> calls = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getContentLayoutId(), container, false);
        initWidget(root);
        initData();
        return root;
    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    protected void addCall(Call<?> call) {
        calls.add(call);
    }

    @Override
    public void onDestroy() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        // Emptied after cancelling, so the list holds no calls once the fragment is destroyed.
        calls.clear();
        super.onDestroy();
    }
}
