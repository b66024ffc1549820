package com.belvovel.hxq_doctor.identify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPVerify;
import com.belvovel.hxq_doctor.R;
import com.belvovel.hxq_doctor.webview.BaseActivity;

public class IdentifyRnResultActivity extends BaseActivity {
    private String verifyToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ident_rn_result;
    }

    @Override
    protected void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("实名认证");
        verifyToken = getIntent().getStringExtra("token");
    }

    @Override
    public void finish() {
        super.finish();
    }

    ImageView ivTitleBack;
    TextView tvTitleName;
    TextView tvfailResult;


    /**
     * 接入 SDK，创建可复用的监听器实例
     */
    RPEventListener verifyListener = new RPVerifyListener(IdentifyRnResultActivity.this);

    /**
     * Re-face restarts verification with the token this screen was opened with (extra "token") and
     * the shared listener; the title back arrow and the back-left view close the screen.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_reFace) {
            RPVerify.start(IdentifyRnResultActivity.this, verifyToken, verifyListener);
        } else if (viewId == R.id.iv_title_back || viewId == R.id.tv_back_left) {
            finish();
        }
    }
}
