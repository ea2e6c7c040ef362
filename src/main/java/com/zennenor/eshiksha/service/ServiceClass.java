/*
 * Builds and caches the Retrofit instances used to call the back end, and derives server URLs from
 * SERVER_ADDRESS. getPublicUrl writes BASE_URL for the chosen environment. It has to run before
 * any of the RetrofitClient methods, because each of them builds its Retrofit once from BASE_URL
 * (or CONTENT_BASE_URL) and keeps it in a static field for all later calls. Every Retrofit takes
 * its OkHttp client from getTimeOutClient, which starts from getClient. For AZURE that client pins
 * the certificate key of BASE_URL's host and limits TLS to versions 1.2 and 1.3; for any other
 * value it is a plain client. The gamification helpers read the same SERVER_ADDRESS and BASE_URL.
 */
package com.zennenor.eshiksha.service;

import com.zennenor.eshiksha.utils.LogPrint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClass
{
    /**
     * Lenient Gson, shared by the converters that pass it in, so those parse JSON that is not
     * strictly well-formed; the converters built with GsonConverterFactory.create() use a default,
     * strict Gson instead.
     */
    static Gson gson =new GsonBuilder().setLenient().create();
    private static final String TAG = "Portal api";

    private static String PUBLIC_URL;
    /**
     * Null until getPublicUrl or another caller assigns it, yet every client below except the
     * content one, and getClient's certificate pin, read it when first built.
     */
    public static String BASE_URL ;
    public static String COURSE_BASE_URL = "https://course.uat.platform.example";
    /**
     * Selects the environment; the switches below match the exact strings AZURE, DEVELOPMENT, UAT
     * and TESTING, while getClient compares AZURE ignoring case.
     */
    public static String SERVER_ADDRESS = "AZURE";
    public static String IMAGE_BASE_URL = "https://portal.client.example/";

    /**
     * Equals CONTENT_BASE_URL_WITHOUT_BLOB followed by the path held in CONTENT_TRIM_BASE_URL
     * without its leading slash; its trailing slash is what lets Retrofit accept it as a base URL
     * with path segments.
     */
    public static String CONTENT_BASE_URL = "https://portal.client.example/org-content/uatempworedcontent/";
    public static String CONTENT_ORG_BASE_URL = "/org-content/";
    public static String CONTENT_BASE_URL_WITHOUT_BLOB = "https://portal.client.example/";
    /**
     * Path part of CONTENT_BASE_URL; the _Temp variant is the same path without the trailing
     * slash, and CONTENT_ORG_BASE_URL_Without_BLOB is its first segment alone.
     */
    public static String CONTENT_TRIM_BASE_URL = "/org-content/uatempworedcontent/";
    public static String CONTENT_TRIM_BASE_URL_Temp = "/org-content/uatempworedcontent";
    public static String CONTENT_ORG_BASE_URL_Without_BLOB = "/org-content";

    /**
     * Each field is filled lazily by its accessor and never reset in this class, so a later change
     * to BASE_URL or SERVER_ADDRESS does not reach an instance that is already built.
     */
    private static Retrofit identityBaseUrlRetrofit;
    private static Retrofit courseBaseUrlRetrofit;
    private static Retrofit loggingBaseUrlRetrofit;
    private static Retrofit assessmentBaseUrlRetrofit;
    private static Retrofit userBaseUrlRetrofit;
    private static Retrofit billingBaseUrlRetrofit;
    private static Retrofit configurationBaseUrlRetrofit;
    private static Retrofit certificationBaseUrlRetrofit;
    private static Retrofit notificationUrlRetrofit;
    private static Retrofit mastersBaseUrlRetrofit;
    private static Retrofit feedbackBaseUrlRetrofit;
    private static Retrofit gadgetBaseUrlRetrofit;
    private static Retrofit gadgetBaseUrlRetrofitWithoutBlob;

    /**
     * OkHttp pin format: the algorithm prefix followed by the base64 SHA-256 hash of the server
     * certificate's public key.
     */
    public static final String PUBLIC_KEY_HASH = "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=";

    public static Retrofit identityBaseUrlRetrofitClient()
    {
        if (identityBaseUrlRetrofit == null)
        {
            // Retrofit keeps only the last client() call, so getTimeOutClient's client is the one
            // used; since it is derived from getClient, it keeps the pinning and TLS settings.
            identityBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return identityBaseUrlRetrofit;
    }

    public static Retrofit assessmentBaseUrlRetrofitClient()
    {
        if (assessmentBaseUrlRetrofit == null)
        {
            assessmentBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return assessmentBaseUrlRetrofit;
    }
    public static Retrofit courseBaseUrlRetrofitClient()
    {
        if (courseBaseUrlRetrofit == null)
        {
            courseBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return courseBaseUrlRetrofit;
    }


    public static Retrofit loggingBaseUrlRetrofitClient()
    {
        if(loggingBaseUrlRetrofit == null)
        {
            // Uses a default Gson rather than the lenient shared one, as the billing,
            // certification, feedback and without-blob clients do too.
            loggingBaseUrlRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return loggingBaseUrlRetrofit;
    }


    public static Retrofit userBaseUrlRetrofitClient()
    {
        if (userBaseUrlRetrofit == null)
        {
            userBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return userBaseUrlRetrofit;
    }


    public static Retrofit userBaseUrlNewRetrofitClient()
    {
        // Shares the userBaseUrlRetrofit field with userBaseUrlRetrofitClient, so whichever of the
        // two runs first builds the instance and both return that same object.
        if (userBaseUrlRetrofit == null)
        {
            userBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return userBaseUrlRetrofit;
    }

    public static Retrofit billingBaseUrlRetrofitClient()
    {
        if (billingBaseUrlRetrofit == null)
        {
            billingBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return billingBaseUrlRetrofit;
    }
    public static Retrofit configurationBaseUrlRetrofitClient()
    {
        if (configurationBaseUrlRetrofit == null)
        {
            configurationBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return configurationBaseUrlRetrofit;
    }
    public static Retrofit certificationBaseUrlRetrofitClient()
    {
        if (certificationBaseUrlRetrofit == null)
        {
            certificationBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return certificationBaseUrlRetrofit;
    }

    public static Retrofit notificationUrlRetrofitClient()
    {
        if (notificationUrlRetrofit == null)
        {
            notificationUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return notificationUrlRetrofit;
    }

    public static Retrofit mastersBaseUrlRetrofitClient()
    {
        if (mastersBaseUrlRetrofit == null)
        {
            mastersBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return mastersBaseUrlRetrofit;
    }
    public static Retrofit feedbackBaseUrlRetrofitClient()
    {
        if (feedbackBaseUrlRetrofit == null)
        {
            feedbackBaseUrlRetrofit  = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return feedbackBaseUrlRetrofit;
    }

    public static Retrofit gadgetBaseUrlRetrofitClient()
    {
        if(gadgetBaseUrlRetrofit == null)
        {
            // The only client rooted at CONTENT_BASE_URL rather than BASE_URL, so its service
            // paths resolve below the content folder.
            gadgetBaseUrlRetrofit = new Retrofit.Builder()
                    .baseUrl(CONTENT_BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return gadgetBaseUrlRetrofit;
    }

    public static Retrofit gadgetBaseUrlRetrofitClientWithoutBlob()
    {
        if(gadgetBaseUrlRetrofitWithoutBlob == null)
        {
            gadgetBaseUrlRetrofitWithoutBlob = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .client(getTimeOutClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return gadgetBaseUrlRetrofitWithoutBlob;
    }

    private static OkHttpClient getClient()
    {
        // Any value other than AZURE, in any letter case, gets the unpinned client.
        if (!SERVER_ADDRESS.equalsIgnoreCase("AZURE"))
        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A write timeout of 0 means OkHttp applies none; connect and read get 120 seconds
            // here, but getTimeOutClient lowers both to 100.
            return builder
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(0, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();

        }
        else
        {
            // Production server: pinned certificate and TLS 1.2/1.3 only
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(120, TimeUnit.SECONDS);

            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(HttpUrl.get(BASE_URL).host(), PUBLIC_KEY_HASH)
                    .build();

            // Keeps the MODERN_TLS cipher suites but narrows the allowed protocol versions to TLS
            // 1.2 and 1.3.
            ConnectionSpec.Builder cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            cs.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3);

            try
            {
                // The same object supplies both the socket factory and the trust manager, because
                // OkHttp needs the pair together.
                TLSSocketFactory tlsSocketFactory = new TLSSocketFactory();
                builder.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.systemDefaultTrustManager());
            }
            catch (KeyManagementException | NoSuchAlgorithmException e)
            {
                // On failure the builder keeps OkHttp's default socket factory; the pin and the
                // connection spec below are still applied.
                LogPrint.d(TAG,"Failed to create Socket connection ");
            }

            // A connection spec list of one entry means cleartext connections are not offered by
            // this client.
            builder.certificatePinner(certificatePinner).connectionSpecs(Collections.singletonList(cs.build()));
            return builder.build();
        }
    }

    public static String getGamificationBaseURL()
    {
            // Only UAT and AZURE yield a URL; both reduce BASE_URL to scheme and host.
            switch (SERVER_ADDRESS)
            {
                case "UAT":
                    try
                    {
                       URL url = new URL(BASE_URL);
                        return url.getProtocol() + "://" + url.getHost();
                    } catch (MalformedURLException e)
                    {
                        // A malformed BASE_URL yields an empty string rather than an exception,
                        // the same as an unmatched SERVER_ADDRESS.
                        return "";
                    }

                case "AZURE":
                    try
                    {
                        URL url = new URL(BASE_URL);
                        return url.getProtocol() + "://" + url.getHost();
                    } catch (MalformedURLException e)
                    {
                        return "";
                    }
                default:
                    return "";
            }
        }

        public static String getGamificationPort()
        {
            // The returned value ends with a slash in both cases, so AZURE gives 10000/ and any
            // other environment gives only /.
            switch (SERVER_ADDRESS)
            {
                case "AZURE":
                   return  "10000/";

                default:
                    return "/";
            }
        }

    public static String getPublicUrl()
    {
        // Writes BASE_URL as a side effect; for a value not listed, BASE_URL keeps whatever it
        // held before, possibly null, and that is returned.
        switch (SERVER_ADDRESS)
        {
            case "AZURE":
                BASE_URL = "https://portal.client.example";
                break;
            case "DEVELOPMENT":
                BASE_URL = "https://dev.vendor.example";
                break;
            case "UAT":
                BASE_URL = "https://uat.vendor.example";
                break;
            case "TESTING":
                BASE_URL = "https://qa.vendor.example";
                break;
        }
        return BASE_URL;
    }

    public static String getPublicUrlSecond()
    {
        // Same mapping as getPublicUrl but without assigning BASE_URL; an unlisted value falls
        // back to the current BASE_URL.
        switch (SERVER_ADDRESS)
        {
            case "AZURE":
                return "https://portal.client.example";

            case "DEVELOPMENT":
                return "https://dev.vendor.example";

            case "UAT":
                return "https://uat.vendor.example";

            case "TESTING":
                return "https://qa.vendor.example";

            default:
                return BASE_URL;
        }
    }

    /**
     * getClient's client, with its TLS settings and write timeout, given 100 second connect and
     * read timeouts.
     */
    private static OkHttpClient getTimeOutClient() {
        // Each call builds a fresh getClient result, so every Retrofit above gets its own client
        // instance.
        return getClient().newBuilder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Builds a client on the platform's default trust managers, without certificate pinning or the
     * TLS version limits that getClient applies.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Platform default trust store
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Assumes the first trust manager is an X509TrustManager; any other type fails the
            // cast, and the catch below rethrows it.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.connectTimeout(100, TimeUnit.SECONDS);
            builder.readTimeout(100, TimeUnit.SECONDS);

            return builder.build();
        } catch (Exception e) {
            // Checked failures such as a missing algorithm surface as an unchecked
            // RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }

}
