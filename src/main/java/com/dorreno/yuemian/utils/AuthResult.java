package com.dorreno.yuemian.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back: resultStatus ("9000" paid, "6001" cancelled, ...),
 * result (the SDK's result string, JSON for payments) and memo. resultCode is the result_code
 * field of a "key=value&..." result, as authorisation results carry it.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /** removeBrackets strips the quotes and braces the SDK puts around single field values. */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) return;
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets) resultCode = resultCode.replaceAll("^[\"{]+|[\"}]+$", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }
}
