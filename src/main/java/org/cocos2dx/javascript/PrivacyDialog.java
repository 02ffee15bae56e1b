/*
 * Shows agreement text in a dialog fragment and turns the last privacy-policy keyword into a
 * MyClickableSpan link that opens WebviewActivity. The disagree and agree buttons forward to an
 * optional OnButtonClickListener. Without a listener, either button just dismisses the dialog.
 * With a listener, this class never dismisses the dialog, so the listener must do it.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veltazo.xfzb.R;

public class PrivacyDialog extends DialogFragment {

    private View mRootView;

    private TextView mTextView;

    private RelativeLayout mDisagree;

    private RelativeLayout mAgree;


    private OnButtonClickListener mOnButtonClickListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
//        设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // attachToRoot is false because the fragment attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.dialog_privacy, container, false);
        mTextView = mRootView.findViewById(R.id.privacy_text);
        mDisagree = mRootView.findViewById(R.id.privacy_disagree);
        mAgree = mRootView.findViewById(R.id.privacy_agree);
        String text = getString(R.string.dialog_user_agreement_content);
//        被点击的关键字的左侧index值
        int keywordIndex = text.lastIndexOf("《隐私政策》");
//        创建一个 SpannableString对象
        SpannableString sp = new SpannableString(text);
        // The resource text must contain the keyword, because lastIndexOf returns -1 otherwise and
        // setSpan rejects a negative start. The keyword is six characters long, so a match at
        // index 40 spans 40 to 46, end excluded.
        sp.setSpan(new MyClickableSpan(getContext(), "隐私政策", getResources().getString(R.string.privacy)),
                keywordIndex, (keywordIndex + "《隐私政策》".length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
//        获得到setMovementMethod后,控件才有了movement的处理能力
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(sp);

        mDisagree.setOnClickListener(new View.OnClickListener() {//不同意
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setting it after the dialog is shown
                // still takes effect.
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onDisagree();
                } else {
                    dismiss();
                }
            }
        });

        mAgree.setOnClickListener(new View.OnClickListener() {//同意
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onAgree();
                } else {
                    dismiss();
                }
            }
        });
        return mRootView;
    }

    /**
     * The listener is kept only in this instance's field.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Callbacks for the two buttons. Implementations decide whether and when to dismiss the
     * dialog.
     */
    public interface OnButtonClickListener {

        void onDisagree();

        void onAgree();
    }

}
