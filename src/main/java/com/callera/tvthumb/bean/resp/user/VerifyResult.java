/*
 * Holds one boolean verification flag, main; isMain and isSuccess both report it.
 */
package com.callera.tvthumb.bean.resp.user;

public class VerifyResult {
    public boolean main;

    public boolean isMain() {
        return main;
    }

    public boolean isSuccess() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
