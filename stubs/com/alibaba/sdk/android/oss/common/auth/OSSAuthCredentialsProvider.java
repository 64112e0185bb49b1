package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, an outside storage service, not served here): only the members the app calls. Temporary credentials asked of an auth server; the app's subclass does the asking, so this keeps
 * only the URL and the decoder.
 */
public class OSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private String authServerUrl;
    private AuthDecoder decoder;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public void setDecoder(AuthDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        throw new ClientException("no auth server call in the stand-in: " + authServerUrl);
    }

    public interface AuthDecoder {
        String decode(String data);
    }
}
