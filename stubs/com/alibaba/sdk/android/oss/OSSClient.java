package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Aliyun OSS Android SDK's client (com.aliyun.dpa:oss-android-sdk, an outside storage service,
 * not served here): only the members the app calls. The storage is the app's server stand-in: with the system
 * property dino.server (the base URL the app's client takes) set, a put asks the credential provider for its
 * temporary credentials, then PUTs the file's bytes to {dino.server}oss/object?bucket=..&key=.. (UploadRoutes),
 * which keeps the object and serves it at the URL presignPublicObjectURL gives. Without the property there is
 * no storage to reach, and a put fails with a ClientException. Callbacks run on the client's worker thread,
 * as the SDK's do.
 */
public class OSSClient {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(
            PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(WORKER.submit(() -> {
            PutObjectResult result;
            try {
                result = putObject(request);
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
                return;
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
                return;
            }
            callback.onSuccess(request, result);
        }));
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String server = System.getProperty("dino.server");
        if (server == null || server.isEmpty()) {
            throw new ClientException("no storage service to reach (dino.server is not set)");
        }
        OSSFederationToken token;
        try {
            token = credentialProvider.getFederationToken();
        } catch (Throwable e) {
            throw new ClientException("no credentials: " + e, e);
        }
        if (token == null) {
            throw new ClientException("no credentials");
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(request.getUploadFilePath()).toPath());
        } catch (Exception e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        String answer;
        int status;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(objectUrl(server, request.getBucketName(),
                    request.getObjectKey())).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10_000);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Authorization", "OSS " + token.getTempAK() + ":stand-in");
            conn.setRequestProperty("x-oss-security-token", token.getSecurityToken());
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            status = conn.getResponseCode();
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                answer = buf.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            throw new ClientException("upload failed: " + e, e);
        }
        try {
            JSONObject json = new JSONObject(answer);
            if (json.getInt("code") != 0) {
                throw new ServiceException(403, json.optString("msg"));
            }
            PutObjectResult result = new PutObjectResult();
            result.setStatusCode(status);
            result.setETag(json.getJSONObject("data").optString("eTag"));
            result.setServerCallbackReturnBody(json.getJSONObject("data").toString());
            return result;
        } catch (org.json.JSONException e) {
            throw new ServiceException(status, "unreadable answer: " + answer);
        }
    }

    /** The object's public URL: on the server stand-in with dino.server set, else the bucket's on the endpoint. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        String server = System.getProperty("dino.server");
        if (server != null && !server.isEmpty()) {
            return objectUrl(server, bucketName, objectKey);
        }
        Uri uri = Uri.parse(endpoint);
        return uri.getScheme() + "://" + bucketName + "." + uri.getHost() + "/" + objectKey;
    }

    private static String objectUrl(String server, String bucket, String key) {
        try {
            return server + "oss/object?bucket=" + URLEncoder.encode(bucket, "UTF-8")
                    + "&key=" + URLEncoder.encode(key, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
