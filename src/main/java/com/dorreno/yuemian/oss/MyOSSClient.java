/*
 * Uploads local files to an OSS bucket through one shared client, either asynchronously with
 * results reported through PutObjectCallBack or synchronously with the callback server's reply
 * returned. initConfig must run before either upload method, because both use mOss and only
 * initConfig assigns it. Both upload methods build the same request: a CRC64 check, the file MD5
 * as Content-MD5, the Standard storage class, the callback URL and body, and an x:content-md5
 * callback variable. On the async path, a service error saying the callback URL could not be
 * reached causes one resubmit per upload, and every other failure goes straight to
 * putFailureResponse. The sync path returns null on any client or service exception.
 */
package com.dorreno.yuemian.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.StorageClass;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyOSSClient {
    private static final Logger log = LoggerFactory.getLogger(MyOSSClient.class);
    /**
     * Null until initConfig runs. Each initConfig call replaces this client, so later uploads use
     * whatever credentials and endpoint were passed last.
     */
    private OSS mOss;
    /**
     * Counts re-uploads caused by an unreachable callback URL, for logging. Each upload is
     * re-uploaded at most once.
     */
    private int errorRetry = 0;

    /**
     * Lazy singleton. The JVM creates INSTANCE when InstanceHolder is first initialised, which
     * happens on the first call here, and class initialisation makes that creation happen once.
     */
    public static MyOSSClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 静态内部类持有单例
     */
    private static final class InstanceHolder {
        private static final MyOSSClient INSTANCE = new MyOSSClient();
    }

    /**
     * 初始化
     *
     * @param accessKeyId     STS
     * @param securityToken   STS
     * @param accessKeySecret STS
     */
    public void initConfig(Context context, String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        // The STS values are taken as given. To use new credentials, call initConfig again, which
        // builds a new client around them.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        //设置配置
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时时间15秒
        conf.setSocketTimeout(15 * 1000); // socket超时时间15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The retries set above belong to the SDK and are separate from the single resubmit that
        // onFailure does for a callback-URL error.
        mOss = new OSSClient(context, endpoint, credentialProvider, conf);
        // Turns on the SDK's own logging for all later requests.
        OSSLog.enableLog();
    }

    /**
     * 异步上传文件
     *
     * @param objectName 上传到OSS的文件路径
     */
    public void putFileRequest(String bucketName, final String objectName, final String uploadFilePath, String callbackUrl, String callbackBody, final String fileMD5, final PutObjectCallBack callBack) {
        // objectName is the key the object gets inside the bucket, and uploadFilePath is the local
        // file the SDK reads.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, uploadFilePath);
        // 开启CRC64
        put.setCRC64(OSSRequest.CRC64Config.YES);
        ObjectMetadata metadata = new ObjectMetadata();
        // Sent as the Content-MD5 header, which by the HTTP standard is the base64 of the MD5
        // digest. If it does not match the bytes received, the service rejects the upload.
        metadata.setContentMD5(fileMD5);
        metadata.setHeader("x-oss-storage-class", StorageClass.Standard.toString());
        put.setMetadata(metadata);

        // 传入对应的上传回调参数
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // Double-brace initialisation: the initialiser of this anonymous HashMap subclass
                // runs put, so the map already holds both entries when it is passed in.
                put("callbackUrl", callbackUrl);
                put("callbackBody", callbackBody);
            }
        });

        // 自定义参数
        put.setCallbackVars(new HashMap<String, String>() {
            {
                // callbackBody参数中的内容对应变量，例如filename=${object}，filesize=${size}等。
                put("x:content-md5", fileMD5);
            }
        });

        // 进度逻辑
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // request表示和request请求中一致的请求对象。
            // currentSize表示当前已上传的字节数。
            // totalSize 表示总共上传的字节数，当通过- chunked编码的方式传输时，为-1。
        });
        // 异步上传时可以设置回调
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // Each putFileRequest call creates a new callback object, and the resubmit passes this
            // same object. A second callback-URL failure therefore sees retried as true.
            private boolean retried;
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                log.error("asyncPutObject-UploadSuccess");
                log.error(result.getETag());
                log.error(result.getRequestId());
                // Hands the callback server's reply, not the ETag, to the caller. Uploads finish on
                // several SDK threads; callers count the finished ones, so they are told one at a time.
                synchronized (MyOSSClient.this) {
                    callBack.putSuccessResponse(result.getServerCallbackReturnBody());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                log.error("asyncPutObject-onFailure");
                if (serviceException != null) {
                    // A substring match on the service error message is the only thing that
                    // selects the resubmit path.
                    if (serviceException.getMessage().contains("can not connect to your callbackUrl")) {// 服务器访问失败
                        if (!retried) {
                            // Set before resubmitting, so a second failure of the same kind
                            // reaches putFailureResponse instead of looping.
                            retried = true;
                            synchronized (MyOSSClient.this) {
                                // Guarded by the singleton's lock because failures arrive on SDK
                                // threads. The count covers all uploads and is never reset.
                                errorRetry++;
                                log.error("---------errorRetry---------" + errorRetry);
                            }
                            // 重新上传一次
                            mOss.asyncPutObject(request, this);
                        } else {
                            callBack.putFailureResponse();
                        }
                    } else {
                        callBack.putFailureResponse();
                    }
                    // Runs after the caller has been told, for every service failure, including
                    // the case that was resubmitted.
                    log.error("RawMessage   " + serviceException.getRawMessage());
                } else if (clientException != null) {
                    // Client-side errors get no extra resubmit, only the SDK retries configured in
                    // initConfig.
                    clientException.printStackTrace();
                    callBack.putFailureResponse();
                } else {
                    // Neither exception is set, but the upload is still reported as failed so the
                    // caller hears about it.
                    callBack.putFailureResponse();
                }
            }
        });
    }

    /**
     * 上传文件   子线程中执行
     *
     * @param objectName 上传到OSS的文件路径
     */
    public String putFileSyncRequest(String bucketName, final String objectName, final String uploadFilePath, String callbackUrl, String callbackBody, final String fileMD5) {
        // Same request setup as the async path, but without a progress callback.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, uploadFilePath);
        // 开启CRC64
        put.setCRC64(OSSRequest.CRC64Config.YES);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentMD5(fileMD5);
        metadata.setHeader("x-oss-storage-class", StorageClass.Standard.toString());
        put.setMetadata(metadata);

        // 传入对应的上传回调参数
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", callbackUrl);
                put("callbackBody", callbackBody);
            }
        });

        // 自定义参数
        put.setCallbackVars(new HashMap<String, String>() {
            {
                // callbackBody参数中的内容对应变量，例如filename=${object}，filesize=${size}等。
                put("x:content-md5", fileMD5);
            }
        });
        try {
            // Blocks the calling thread until the upload and the server callback have finished.
            PutObjectResult putResult = mOss.putObject(put);
            log.error(putResult.getETag());
            log.error(putResult.getRequestId());
            // Returns the callback server's reply, as the async path does. There is no resubmit
            // here on a callback-URL failure.
            return putResult.getServerCallbackReturnBody();
        } catch (ClientException e) {
            log.error("syncPutObject-onFailure");
            e.printStackTrace();
            // Both failure kinds return null, so the caller cannot tell a client error from a
            // service error.
            return null;
        } catch (ServiceException E) {
            log.error("syncPutObject-onFailure");
            log.error("ErrorCode" + E.getErrorCode());
            log.error("RequestId" + E.getRequestId());
            log.error("HostId" + E.getHostId());
            log.error("RawMessage" + E.getRawMessage());
            return null;
        }
    }

    /**
     * 上传回调
     */
    public interface PutObjectCallBack {
        /**
         * Each async upload ends in exactly one call to either this method or putFailureResponse,
         * after any resubmit.
         */
        void putSuccessResponse(String result);

        /**
         * No cause is passed to the caller; the cause appears only in the log.
         */
        void putFailureResponse();
    }
}
