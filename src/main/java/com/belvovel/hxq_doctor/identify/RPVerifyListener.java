/*
 * Receives the outcome of a real-person verification run started from IdentifyRnResultActivity and
 * only logs it under the "RPVerify" tag: pass, fail, and not-verified each get a message. Any
 * other result value returns without logging anything beyond the first line.
 */
package com.belvovel.hxq_doctor.identify;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;

class RPVerifyListener extends RPEventListener
{
    final IdentifyRnResultActivity activity;

    RPVerifyListener(IdentifyRnResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFinish(RPResult auditResult, String code, String message)
    {
        // Logged first for every result, so each callback leaves at least this line while DEBUG is
        // on.
        LogUtil.logError("RPVerify", "auditResult=" + auditResult);
        if (auditResult == RPResult.AUDIT_PASS) {
            LogUtil.logError("RPVerify", "认证通过");
        } else if (auditResult == RPResult.AUDIT_FAIL) {
            LogUtil.logError("RPVerify", "认证不通过");
        } else if (auditResult == RPResult.AUDIT_NOT) {
            //未认证，具体原因可通过code来区分（code取值参见错误码说明）
            LogUtil.logError("RPVerify", "未认证，具体原因可通过code来区分（code取值参见错误码说明）" + "code=" + code);
        } else {
            return;
        }

    }
}
