// Stand-in for com.mukeshsolanki's listener (not served by the registry): told the full code.
package com.mukeshsolanki;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
