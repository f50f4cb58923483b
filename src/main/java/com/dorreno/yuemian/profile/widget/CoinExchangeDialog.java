/*
 * Centred confirmation for a gold exchange: the two amounts are fixed at construction and written
 * into the binding in onCreate, the confirm button calls the listener, and cancel dismisses.
 * Confirm does not dismiss the dialog, so the listener decides whether and when it closes.
 */
package com.dorreno.yuemian.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogCoinExchangeBinding;

/**
 * Confirms exchanging score for gold: shows the gold received and the score it costs. Confirm
 * goes to the listener; cancel just closes the dialog.
 */
public class CoinExchangeDialog extends Dialog {

    public interface OnCoinExchangeClickListener {
        void onCoinExchangeSure();
    }

    private final int mGold;
    private final int mScore;
    /**
     * Stays null until setDialogListener is called; until then confirm taps are ignored.
     */
    private OnCoinExchangeClickListener mClickListener;

    /** gold: the gold received; score: the score it costs. */
    public CoinExchangeDialog(@NonNull Context context, int gold, int score) {
        super(context, R.style.DefaultDialog);
        mGold = gold;
        mScore = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCoinExchangeBinding binding = DialogCoinExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id and fail.
        binding.coinExchangeGold.setText(String.valueOf(mGold));
        binding.coinExchangeScore.setText(String.valueOf(mScore));
        binding.coinExchangeSure.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onCoinExchangeSure();
        });
        binding.coinExchangeCancel.setOnClickListener(v -> dismiss());
    }

    public void setDialogListener(OnCoinExchangeClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // The 40 is in raw pixels, not dp, so the side margins look narrower on denser screens.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
