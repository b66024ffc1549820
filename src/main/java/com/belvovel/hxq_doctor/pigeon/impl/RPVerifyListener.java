/*
 * Receives the end of an RPVerify run. It answers the reply waiting in
 * AppActionHandler.pendingCallback with the result's numeric code, then logs the result. The reply
 * is sent before logging and for every outcome, so pendingCallback must be set before verification
 * starts.
 */
package com.belvovel.hxq_doctor.pigeon.impl;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.belvovel.hxq_doctor.identify.LogUtil;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;

class RPVerifyListener extends RPEventListener{
    final AppActionHandler owner;
    RPVerifyListener(AppActionHandler owner){
        this.owner=owner;
    }

    @Override
    public void onFinish(RPResult auditResult, String code, String message) {
        String resultStr;
        NativeNavigatorMessages.VerifyResponse resp=new NativeNavigatorMessages.VerifyResponse();
        resp.setState((long)auditResult.code);
        // Reads the shared static slot; if no reply was stored, this throws NullPointerException
        // before anything is logged.
        AppActionHandler.pendingCallback.success(resp);
        LogUtil.logError("RPVerify","auditResult="+auditResult);
        if (auditResult == RPResult.AUDIT_PASS) {
            resultStr = "认证通过";
        } else if (auditResult == RPResult.AUDIT_FAIL) {
            resultStr = "认证不通过";
        } else if (auditResult == RPResult.AUDIT_NOT) {
            resultStr = "未认证，具体原因可通过code来区分（code取值参见错误码说明）"+"code="+code;
        }else {
            return;
        }
        LogUtil.logError("RPVerify",resultStr);
    }
}
