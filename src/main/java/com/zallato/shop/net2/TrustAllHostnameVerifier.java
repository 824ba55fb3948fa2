/*
 * Accepts every hostname for every TLS session by returning true without looking at either
 * argument.
 */
package com.zallato.shop.net2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 实现一个全部信任的主机验证
 */
final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
