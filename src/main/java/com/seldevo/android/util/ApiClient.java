/*
 * Sends blocking HTTP GET and POST requests through the Apache HttpClient on Android and returns
 * the response body as a String. Each method builds a full URL, usually by putting a fixed API
 * base in front of the caller's path. It then creates its own DefaultHttpClient with the two
 * shared timeout fields, adds optional identification headers and a form or query payload,
 * executes the request, and shuts the client down before returning. No state changes between
 * calls, so calls need no particular order. Network failures are caught and replaced by fixed
 * strings; a non-200 status also gives a fixed string, except in the two ToBase methods, which
 * return the raw body.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.net.Uri;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * The fields are never reassigned after construction, and each call creates and discards its own
 * client, so requests share nothing beyond the timeouts and header names.
 */
public class ApiClient {
    /**
     * Read timeout in milliseconds, used as SO_TIMEOUT: the longest wait for data once connected,
     * not a cap on the whole response. It is typed Object because setParameter takes Object; the
     * int literal boxes to Integer, and it should stay an Integer value since the connection
     * parameters are read back as int.
     */
    private Object socketTimeout = 15000; // 请求超时时间
    /**
     * Connect timeout in milliseconds, used as CONNECTION_TIMEOUT; exceeding it raises
     * ConnectTimeoutException, which every method maps to "连接超时" rather than the read-timeout
     * string. With both set to 15000, a request that connects slowly and then stalls can block for
     * about 30 s.
     */
    private Object connectTimeout = 15000; // 连接超时时间
    /**
     * Header that carries the caller's token exactly as passed; no scheme prefix is added, so the
     * token must already be in the form the server expects.
     */
    private final String authHeader = "Authorization";
    /**
     * The device-id, app-version, From and channel headers go together in the methods that
     * identify the device; postFormWithAuthToBase sends only Authorization, From and channel.
     */
    private final String deviceIdHeader = "deviceid";
    private final String appVersionHeader = "app-version";
    private final String fromHeader = "From";
    private final String channelHeader = "channel";

    /**
     * POST with no body, identified only by the device-id, app-version, From=app and channel
     * headers. All four values are read from the Context on every call.
     */
    public String postWithDeviceHeaders(Context context, String requestUrl) {
        String str = "";
        // requestUrl is appended with no separator, so it must start with "/": "/ads" gives
        // ".../v1/ads". If the result is not a valid URI, the HttpPost constructor below throws
        // IllegalArgumentException outside the try, and the caller receives it.
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        // A new client per call means no connection reuse between requests; the timeout parameters
        // set next apply to this client only.
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间

        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        // Concatenating with "" turns the numeric version code into the header's string value.
        httpPost.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpPost.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpPost.addHeader(channelHeader, channel);

        try {
            // execute blocks the calling thread until the response headers arrive or a timeout
            // fires, so this must not run on Android's main thread.
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            // Only exactly 200 counts as success; 201, 204 or an unfollowed redirect all produce
            // the failure string.
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                // "UTF-8" is only the fallback charset, used when the response's Content-Type
                // names none.
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);
            } else {
                // Only the status code is logged here; the error body is never read.
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        // Each catch falls through to this line, so shutdown follows every handled outcome. It
        // closes the client's connections, and the client is not used afterwards.
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Unauthenticated form POST without identification headers. Each map entry becomes one
     * name=value pair from the value's toString; lists are not expanded here, so a List value is
     * sent as text such as "[1, 2]".
     */
    public String postForm(Map<String, Object> data, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        // This loop runs before the try, so a null value throws NullPointerException straight to
        // the caller. Pair order follows the map's own iteration order.
        for (String s : data.keySet()) {
            parps.add(new BasicNameValuePair(s, data.get(s).toString()));
        }
        HttpPost httpPost = new HttpPost(url);
        try {
            // Building the entity inside the try means an encoding failure is reported as a
            // network error. Values are form-encoded in UTF-8, so "a b&c" becomes a+b%26c.
            httpPost.setEntity(new UrlEncodedFormEntity(parps, HTTP.UTF_8));
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Same as postWithDeviceHeaders with the Authorization header added, and it likewise sends no
     * body.
     */
    public String postWithAuth(Context context, String token, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间

        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(authHeader, token);
        httpPost.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpPost.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpPost.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpPost.addHeader(channelHeader, channel);


        try {
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Authenticated form POST that also sends the device headers. List values are flattened into
     * repeated bracketed keys, and every other value is sent as its toString.
     */
    public String postFormWithAuth(Context context, String token, Map<String, Object> data, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        for (String s : data.keySet()) {
            // A List value expands to one pair per element, named key + "[]". For example, {"ids":
            // [3, 5], "n": 1} is form-encoded as ids%5B%5D=3&ids%5B%5D=5&n=1, with key order
            // following the map. An empty list adds nothing, so its key is absent from the body. A
            // null element throws NullPointerException before any request is made.
            if (data.get(s) instanceof List) {
                List list = (List) data.get(s);
                for (Object o : list) {
                    parps.add(new BasicNameValuePair(s + "[]", o.toString()));
                }

                // Skips the scalar add below, so a list key is not also sent as the list's
                // toString.
                continue;
            }

            parps.add(new BasicNameValuePair(s, data.get(s).toString()));
        }

        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(authHeader, token);
        httpPost.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpPost.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpPost.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpPost.addHeader(channelHeader, channel);

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(parps, HTTP.UTF_8));
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Variant that can target a host stored in preferences instead of the fixed base. It sends
     * only the Authorization, From and channel headers. For a non-200 status it returns the
     * server's body instead of the fixed failure string.
     */
    public String postFormWithAuthToBase(Context context, boolean isOriginUrl, String token, Map<String, Object> data, String requestUrl) {
        String str = "";
        String host = AppPrefs.getHost(context);
        String url = isOriginUrl ? host + requestUrl : "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        for (String s : data.keySet()) {
            if (data.get(s) instanceof List) {
                List list = (List) data.get(s);
                for (Object o : list) {
                    parps.add(new BasicNameValuePair(s + "[]", o.toString()));
                }

                continue;
            }

            parps.add(new BasicNameValuePair(s, data.get(s).toString()));
        }

        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(authHeader, token);
        httpPost.addHeader(fromHeader, "app");
        String channel = CommonUtils.getChannel(context);
        httpPost.addHeader(channelHeader, channel);
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(parps, HTTP.UTF_8));
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);

            } else {
                // A non-200 body is returned like a success, so callers receive the server's error
                // payload; the status code appears only in the log.
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====" + str);
                Logger.logDebug("result", "第一");
            }
            // Logs the returned text for every outcome that did not throw, success or not.
            Logger.logDebug("result", "3str:" + str);
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            // Only this method also logs the generic failure before returning its string.
            Logger.logDebug("result", "网络异常");
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Form POST with the device headers but no Authorization, using the same List-to-key[]
     * expansion as postFormWithAuth; a null value or element throws before the try.
     */
    public String postFormWithDeviceHeaders(Context context, Map<String, Object> data, String requestUrl) {
        String str = "";

        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        for (String s : data.keySet()) {
            if (data.get(s) instanceof List) {
                List list = (List) data.get(s);
                for (Object o : list) {
                    parps.add(new BasicNameValuePair(s + "[]", o.toString()));
                }

                continue;
            }

            parps.add(new BasicNameValuePair(s, data.get(s).toString()));
        }

        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpPost.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpPost.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpPost.addHeader(channelHeader, channel);

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(parps, HTTP.UTF_8));
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * POST to the fixed base with no body and no headers; its failure mapping is the same as in
     * the other methods.
     */
    public String post(String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        HttpPost httpPost = new HttpPost(url);
        try {
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + url);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * GET with the map appended as a query string. Keys are inserted as their raw toString text,
     * so callers must pass keys that are already valid inside a URL; values are URL-encoded.
     */
    public String getWithQuery(Map<String, Object> data, String requestUrl) {
        String str = "";
        // The base and path are joined as in the POST methods, and the query string is appended to
        // that result.
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        Logger.logDebug("result", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        Set<String> keySet = data.keySet();

        Iterator<String> iterator = keySet.iterator();
        // queryUrl gets "?" even when the map is empty, giving ".../path?". Each pair then adds a
        // trailing "&": {"page": 2, "q": "a b"} gives "?page=2&q=a%20b&", in map order. Uri.encode
        // writes a space as %20, unlike the "+" in the form bodies. requestUrl should not already
        // contain "?".
        String queryUrl = url + "?";
        while (iterator.hasNext()) {
            String key = iterator.next();
            Logger.logDebug("result", key + "-----" + data.get(key).toString());
            // data.get(key) is called several times per key, so a null value throws
            // NullPointerException here, before the try.
            queryUrl = queryUrl + key + "=" + Uri.encode(data.get(key).toString()) + "&";
            parps.add(new BasicNameValuePair(key, data.get(key).toString()));
        }

        // A key that is not valid inside a URI makes this constructor throw
        // IllegalArgumentException before the try, and the caller receives it.
        HttpGet httpGet = new HttpGet(queryUrl);
        try {
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                // The logged address is the full queryUrl, including every parameter value.
                Logger.logDebug("result", "uril is :" + queryUrl);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                // The same fixed failure string as in the POST methods, so callers can check
                // results the same way.
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Query GET that can use the stored host, like postFormWithAuthToBase, and returns the
     * response body for any status; it adds no request headers.
     */
    public String getWithQueryToBase(Context context, boolean isOriginUrl, Map<String, Object> data, String requestUrl) {
        String str = "";
        String host = AppPrefs.getHost(context);
        // Host selection follows the same rule as postFormWithAuthToBase: the stored host plus the
        // path when isOriginUrl is true, otherwise the fixed base.
        String url = isOriginUrl ? host + requestUrl : "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        Logger.logDebug("result", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        Set<String> keySet = data.keySet();
        Iterator<String> iterator = keySet.iterator();
        // The query is built the same way as in getWithQuery: a leading "?", encoded values and a
        // trailing "&".
        String queryUrl = url + "?";
        while (iterator.hasNext()) {
            String key = iterator.next();
            Logger.logDebug("result", key + "-----" + data.get(key).toString());
            queryUrl = queryUrl + key + "=" + Uri.encode(data.get(key).toString()) + "&";
            parps.add(new BasicNameValuePair(key, data.get(key).toString()));
        }

        HttpGet httpGet = new HttpGet(queryUrl);
        try {
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("result", "uril is :" + queryUrl);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                // A non-200 body is returned as the result, so the fixed failure string never
                // comes from this method for a status error.
                str = EntityUtils.toString(entity, "UTF-8");
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Query GET with the device headers and no Authorization. It logs under its own
     * "subjectBannerResult" tag rather than "result".
     */
    public String getWithQueryAndDeviceHeaders(Context context, Map<String, Object> data, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        Logger.logDebug("result", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        Set<String> keySet = data.keySet();
        Iterator<String> iterator = keySet.iterator();
        // The query is built as in getWithQuery; the headers are added only after the URL is
        // final.
        String queryUrl = url + "?";
        while (iterator.hasNext()) {
            String key = iterator.next();
            Logger.logDebug("result", key + "-----" + data.get(key).toString());
            queryUrl = queryUrl + key + "=" + Uri.encode(data.get(key).toString()) + "&";
            parps.add(new BasicNameValuePair(key, data.get(key).toString()));
        }

        HttpGet httpGet = new HttpGet(queryUrl);
        httpGet.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpGet.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpGet.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpGet.addHeader(channelHeader, channel);

        try {
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("subjectBannerResult", "uril is :" + queryUrl);
            } else {
                Logger.logDebug("subjectBannerResult", httpResponse.getStatusLine().getStatusCode() + "=====");
                // A non-200 status gives the same fixed failure string as the other non-ToBase
                // methods.
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * GET on the fixed base with no headers and no query. Unlike the query variants, it logs
     * neither the status nor the result, only the URL.
     */
    public String get(String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
            } else {
                // A non-200 status is reported only by this fixed string; neither the code nor the
                // body is kept.
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * GET with the device headers. A non-200 status is logged at warn level with its code before
     * the fixed failure string is returned.
     */
    public String getWithDeviceHeaders(Context context, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        HttpGet httpGet = new HttpGet(url);
        httpGet.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpGet.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpGet.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpGet.addHeader(channelHeader, channel);
        try {
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
            } else {
                Logger.logWarn("getRequest", "code:" + httpResponse.getStatusLine().getStatusCode());
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Same as getWithDeviceHeaders with Authorization added; the token is sent as given.
     */
    public String getWithAuth(Context context, String token, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        HttpGet httpGet = new HttpGet(url);
        httpGet.addHeader(authHeader, token);
        httpGet.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpGet.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpGet.addHeader(fromHeader, "app");

        String channel = CommonUtils.getChannel(context);
        httpGet.addHeader(channelHeader, channel);
        try {
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
            } else {
                // The warn-level log under the "getRequest" tag is the only place the failing
                // status code appears.
                Logger.logWarn("getRequest", "code:" + httpResponse.getStatusLine().getStatusCode());
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }


    /**
     * Authenticated query-string GET. The query is built the same way as in getWithQuery, with the
     * same trailing "&" and encoded values.
     */
    public String getWithAuthAndQuery(Context context, String token, Map<String, Object> data, String requestUrl) {
        String str = "";
        String url = "https://api.service.example/v1" + requestUrl;
        Logger.logWarn("http", url);
        Logger.logDebug("result", url);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        Set<String> keySet = data.keySet();

        Iterator<String> iterator = keySet.iterator();
        // The query is built before any header is added, so the header values never affect the
        // URL.
        String queryUrl = url + "?";
        while (iterator.hasNext()) {
            String key = iterator.next();
            Logger.logDebug("result", key + "-----" + data.get(key).toString());
            queryUrl = queryUrl + key + "=" + Uri.encode(data.get(key).toString()) + "&";
            parps.add(new BasicNameValuePair(key, data.get(key).toString()));
        }

        HttpGet httpGet = new HttpGet(queryUrl);
        // These five headers are the same set that postFormWithAuth sends.
        httpGet.addHeader(authHeader, token);
        httpGet.addHeader(deviceIdHeader, DeviceUtil.getDeviceId(context));
        httpGet.addHeader(appVersionHeader, AppUtils.getVersionCode(context) + "");
        httpGet.addHeader(fromHeader, "app");
        String channel = CommonUtils.getChannel(context);
        httpGet.addHeader(channelHeader, channel);
        try {
            HttpResponse httpResponse = client.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                Logger.logDebug("subjectBannerResult", "uril is :" + queryUrl);
            } else {
                Logger.logDebug("subjectBannerResult", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Emulates PUT by sending a POST with "_method=put" in the query. The token travels as a query
     * parameter instead of the Authorization header, and no device headers are sent.
     */
    public String putForm(String requestUrl, String token, Map<String, Object> data) {

        String str = "";
        // The path is followed directly by "token=", so requestUrl must already end in "?" or "&":
        // "/user/7?" with token abc gives ".../v1/user/7?token=abc&_method=put". The token is
        // inserted unencoded, so characters not allowed in a URI make the HttpPost constructor
        // throw IllegalArgumentException before the try.
        String url = "https://api.service.example/v1" + requestUrl + "token=" + token + "&_method=put";
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        List<NameValuePair> parps = new ArrayList<NameValuePair>();
        // Values are sent as plain toString pairs without List expansion; a null value throws
        // before the request.
        for (String s : data.keySet()) {
            parps.add(new BasicNameValuePair(s, data.get(s).toString()));
        }
        HttpPost httpPost = new HttpPost(url);
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(parps, HTTP.UTF_8));
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                // the full url carries the token, so only the path is logged
                Logger.logDebug("result", "uril is :" + requestUrl);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        client.getConnectionManager().shutdown();
        return str;
    }

    /**
     * Emulates DELETE by sending a POST with an empty body and "_method=delete" in the query. The
     * token is placed the same way as in putForm, and no headers are sent.
     */
    public String deleteRequest(String requestUrl, String token) {
        String str = "";
        // requestUrl must end in "?" or "&" here as well: "/user/7?" with token abc gives
        // ".../v1/user/7?token=abc&_method=delete".
        String url = "https://api.service.example/v1" + requestUrl + "token=" + token + "&_method=delete";
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);// 连接时间
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);// 数据传输时间
        HttpPost httpPost = new HttpPost(url);
        try {
            HttpResponse httpResponse = client.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                str = EntityUtils.toString(entity, "UTF-8");
                // the full url carries the token, so only the path is logged
                Logger.logDebug("result", "uril is :" + requestUrl);
            } else {
                Logger.logDebug("result", httpResponse.getStatusLine().getStatusCode() + "=====");
                // Any non-200 status, including an error from the delete itself, collapses into
                // this fixed string.
                str = "连接服务器失败";
            }
        } catch (ConnectTimeoutException timeoutException) {
            timeoutException.printStackTrace();
            str = "连接超时";
        } catch (SocketTimeoutException socketException) {
            socketException.printStackTrace();
            str = "请求超时";
        } catch (Exception e) {
            e.printStackTrace();
            str = "网络异常";
        }
        // Each handled outcome, success or caught failure, reaches this shutdown before the string
        // is returned.
        client.getConnectionManager().shutdown();
        return str;
    }
}
