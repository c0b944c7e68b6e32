/*
 * Themed dialog with an editable text field, a title and submit and cancel buttons, which reports
 * the chosen button to a DialogResultListener. Labels are applied in initViews during onCreate, so
 * setTitleText has an effect only if called before the dialog is first shown; null or empty labels
 * keep the layout's text. Submit leaves the dialog open for the listener to dismiss, while cancel
 * notifies the listener and then dismisses. The input field is static, so getContent reads the
 * field of the most recently shown dialog and throws NullPointerException before any dialog has
 * been shown.
 */
package com.elrorex.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;

public class CommonDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private static EditText contentInput;
    private TextView titleView;
    private TextView submitView;
    private TextView cancelView;
    private String initialContent;
    private DialogResultListener listener;

    private String titleText;
    private String submitText;
    private String cancelText;

    public CommonDialog(Context context, int theme, String initialContent, DialogResultListener listener){
        super(context,theme);
        this.context = context;
        this.initialContent = initialContent;
        this.listener = listener;
    }

    public static String getContent(){
        return contentInput.getText().toString();
    }


    private void initViews(){
        contentInput = (EditText) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        // A null initialContent shows an empty field.
        contentInput.setText(initialContent);
        if(!TextUtils.isEmpty(submitText)){
            submitView.setText(submitText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
        if(!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }
    }

    public CommonDialog setTitleText(String text){
        this.titleText = text;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                if(listener != null){
                    listener.onClick(this,true);
                }
                break;

            case R.id.cancel:
                if(listener != null){
                    listener.onClick(this,false);
                }
                dismiss();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Outside touches do not close the dialog.
        setCanceledOnTouchOutside(false);
        initViews();
    }

}
