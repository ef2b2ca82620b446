/*
 * The reply shape for the profile: the member's name, mobile, bank account and payment numbers sit
 * in ProfileData, with the wallet balance beside it as text.
 */
package com.clubmaster009.app.model;

public class ProfileResponse {
    public ProfileData profileData;
    public String wallet;

    public static class ProfileData {
        public String memberName;
        public String memberMobile;
        public String acHolderName;
        public String accountNo;
        public String ifscCode;
        public String bankName;
        public String branchName;
        public String paytmNo;
        public String googlePayNo;
        public String phonePayNo;
    }
}
