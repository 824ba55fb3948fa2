/*
 * Stand-in for the resource class of the qiyukf (NetEase Qiyu customer service) SDK, which the
 * project's CachedUserInfo imports. NOT generated from the vendor's resources and NOT the vendor's
 * code: it holds only the ids the project reads. The values lie in a 0x7e package range so they
 * cannot collide with the app's own 0x7f ids; no drawable exists behind them.
 */
package com.qiyukf.unicorn;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        /** Default avatar of the app user (used as "unicorn://" + id). */
        public static final int ysf_def_avatar_user = 0x7e010001;
        /** Default avatar of customer-service staff. */
        public static final int ysf_def_avatar_staff = 0x7e010002;
    }
}
