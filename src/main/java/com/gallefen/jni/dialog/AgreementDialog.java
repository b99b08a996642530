/*
 * Shows a non-cancelable agreement popup with a title, body text and four clickable views. The
 * owning Activity is kept from construction. Agreeing dismisses the dialog and, when that
 * Activity's class name contains "YinsiSplash", also writes a preference flag, starts InitActivity
 * and finishes the Activity. Quitting ends the process. Taps on the two link views are forwarded
 * to one listener set through setOnClickListener, and views are bound in onCreate, which runs when
 * showDialog first shows the dialog.
 */
package com.gallefen.jni.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welterex.example.R;
import com.gallefen.jni.InitActivity;

public class AgreementDialog extends Dialog {

    private Context context;
    /**
     * The context must be an Activity, since both constructors cast it and throw
     * ClassCastException otherwise.
     */
    private Activity _instance;
    //默认提示语
    private SpannableString str;
    /**
     * Receives taps on tv_user or tv_privacy and is read at tap time; while null, those taps do
     * nothing.
     */
    private View.OnClickListener mClickListener;
    private String strContent;
    private String title;
    private TextView tv_content;
    private TextView tv_title;
    private Button tv_agreeBtn;
    private Button tv_quitBtn;
    private TextView tv_user;
    private TextView tv_privacy;

    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
        this._instance = (Activity) context;
    }

    //设置默认点击监听
    public AgreementDialog setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    /**
     * 加载自定义布局
     *
     * @param context
     * @param str         加载的提示语
     * @param strContent
     * @param title
     */
    public AgreementDialog(Context context, SpannableString str, String strContent, String title) {
        // Applies the R.style.MyDialog theme, unlike the one-argument constructor.
        super(context, R.style.MyDialog);
        this.context = context;
        this._instance = (Activity) context;
        this.str = str;
        this.strContent = strContent;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_main);
        initView();
    }

    /**
     * 加载弹窗
     */
    public void showDialog() {
        show();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_sprint_title);
        tv_content = findViewById(R.id.tv_sprint_content);
        tv_user = findViewById(R.id.tv_user);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_quitBtn = findViewById(R.id.quitBtn);
        tv_agreeBtn = findViewById(R.id.agreeBtn);
        // Lets clickable spans inside the body text, such as those carried by a SpannableString,
        // respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog; outside touches and the back key are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // For any other Activity, agreeing only dismisses the dialog.
                if (_instance.getClass().getSimpleName().contains("YinsiSplash"))//如果传递过来的页面是启动页面，那么暂时就是隐私协议弹窗
                {
                    try {
                        SharedPreferences mSharedPreferences = _instance.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putBoolean("isFirstUse", true);
                        // apply writes asynchronously, so InitActivity starts without waiting for
                        // the disk write.
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(_instance, InitActivity.class);
                    _instance.startActivity(intent);
                    // Removes the current Activity from the back stack, so going back from
                    // InitActivity does not return here.
                    _instance.finish();
                }
            }

        });
        tv_quitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process, not just this dialog or its Activity.
                System.exit(0);
            }
        });
        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The listener receives the tapped view itself, so it can tell the two links
                    // apart.
                    mClickListener.onClick(tv_user);
                }
            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(tv_privacy);
                }
            }
        });
        // strContent takes priority; str is shown only when strContent is null or empty.
        if (TextUtils.isEmpty(strContent)) {
            tv_content.setText(str);
        } else {
            tv_content.setText(strContent);
        }
        tv_title.setText(title);
    }
}
