/*
 * Downloads a URL into a directory on a worker thread and reports to one listener through a
 * Handler. The download methods store the URL, an optional name and the directory in shared
 * fields, then start a thread running downloadRunnable, which calls downloadFile. downloadFile
 * opens one connection to resolve the file name and a second to copy the body in 1024-byte reads.
 * It posts a percent after each read and a result message at the end, and the Handler turns those
 * messages into listener calls on its own thread.
 */
package com.seldevo.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

/**
 * Singleton downloader. Each download call starts a background thread, and results reach the
 * listener through the Handler. Message codes are 1 for progress (an Integer percent), 2 for
 * success and 3 for failure (a String reason). A download started while another runs stops that
 * one's copy at its next read, unreported, and starts once that thread has left.
 */
public class FileDownloader {

    private final String tag="DownLoadFileTool";
    private static FileDownloader instance;
    /**
     * Parsed from the Content-Length header; it is the divisor for each percent and is handed to
     * onSuccess.
     */
    private BigInteger fileSize;
    /**
     * Running byte total, reset to zero before each copy.
     */
    private BigInteger downloadedBytes;
    private DownloadListener2 listener;
    private String remoteUrl;
    /**
     * Null or "" means the default directory. download(url) keeps whatever an earlier
     * downloadToPath set, while download(url, name) resets it to "".
     */
    private String downloadPath;
    private String fileName;
    /**
     * When not empty it becomes the whole saved file name, with the server name's extension
     * appended.
     */
    private String fileNamePrefix;
    private boolean stopped = false;
    private String defaultDownloadPath;
    /**
     * Names the thread allowed to keep copying; volatile so the copy loop sees cancel() or a newer
     * download changing it.
     */
    private volatile Thread worker;


    /**
     * Callbacks run on the Handler's thread, not on the download thread.
     */
    public interface DownloadListener2 {
        void onSuccess(String fName,BigInteger fSize,String downloadPath);

        void onProgress(int progress);

        void onFailure(String message);
    }

    /**
     * run is synchronized on this single Runnable object, which every worker thread shares, so it
     * is the lock that makes threads wait their turn.
     */
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public synchronized void run() {
            // One download runs at a time: a newer one waits here until the older thread has left,
            // which it does at its next read once worker no longer names it.
            stopped = Thread.currentThread() != worker;
            // Each return from downloadFile sets stopped, and each IOException is caught and sets
            // it, so the loop makes one pass.
            while (!stopped) {
                if (remoteUrl == null || remoteUrl.equals("")) {
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = "remoteUrl is null or ''";
                    message.sendToTarget();
                    stopped = true;

                } else {
                    // Null or empty downloadPath falls back to the default directory, the same
                    // rule the Handler uses when reporting success.
                    if (downloadPath == null || downloadPath.equals("")) {
                        try {
                            downloadFile(remoteUrl, defaultDownloadPath);
                        } catch (IOException e) {
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            // Appending "" turns a null exception message into the text "null", so
                            // the listener never receives a null reason.
                            message.obj = e.getMessage() + "";
                            message.sendToTarget();
                            stopped = true;
                        }
                    } else {
                        try {
                            downloadFile(remoteUrl, downloadPath);
                        } catch (IOException e) {
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            message.obj = e.getMessage() + "";
                            message.sendToTarget();
                            stopped = true;
                        }
                    }
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        // The cast matches the Integer percent posted by downloadFile.
                        listener.onProgress((Integer) msg.obj);
                    }
                    break;
                case 2:
                    Logger.logDebug(tag,"下载成功");
                    if (listener != null) {
                          if(downloadPath == null || downloadPath.equals("")){
                              listener.onSuccess(fileName,fileSize,defaultDownloadPath);
                          }else{
                              listener.onSuccess(fileName,fileSize,downloadPath);
                          }
                    }
                    break;

                case 3:
                    Logger.logWarn(tag,"下载失败，原因为："+(String) msg.obj);
                    if (listener != null) {
                        listener.onFailure((String) msg.obj);
                    }
                    break;
            }
        }

    };

    /**
     * The first Context passed builds the instance and fixes the default directory; later calls
     * ignore their argument.
     */
    public static synchronized FileDownloader getInstance(Context ctx) {
        if (instance == null) {
            instance = new FileDownloader(ctx);
        }
        return instance;
    }

    private FileDownloader(Context ctx) {
        // The trailing slash is needed because downloadFile joins directory and name by plain
        // concatenation.
        defaultDownloadPath=Environment.getExternalStorageDirectory().getPath()+"/"+ctx.getString(R.string.app_name)+"/file/";
        File newAudioSaveDir = new File(defaultDownloadPath);
        if (!newAudioSaveDir.exists()) {
            newAudioSaveDir.mkdirs();
        }
    }

    /**
     * Replaces the single listener shared by every download and returns the singleton for
     * chaining.
     */
    public FileDownloader setListener(DownloadListener2 listener) {
        this.listener = listener;
        return instance;
    }


    /**
     * Sets the flag the download loop checks between passes, and clears worker, which the copy
     * checks before each read.
     */
    public void cancel(){
        stopped=true;
        worker=null;
    }

    /**
     * Clears the name prefix so the server's name is used. An empty URL is reported from the
     * caller's thread, but the Handler still delivers it on its own thread.
     */
    public synchronized void download(String remoteUrl) {
        fileNamePrefix="";
        if (remoteUrl==null || remoteUrl.equals(""))  {
            Logger.logDebug(tag,"remoteUrl is null or ''");
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = "remoteUrl is null or ''";
            message.sendToTarget();
        } else {
            this.remoteUrl=remoteUrl;
            stopped=true;
            stopped=false;
            (worker = new Thread(downloadRunnable)).start();
        }
    }

    /**
     * The given name replaces the server's name and keeps its extension: "report" with a server
     * name "a.pdf" is saved as "report.pdf". The default directory is always used here.
     */
    public synchronized void download(String remoteUrl,String definedFileName) {
        if (remoteUrl==null || remoteUrl.equals(""))  {
            Logger.logDebug(tag,"remoteUrl is null or ''");
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = "remoteUrl is null or ''";
            message.sendToTarget();
        } else {
            this.fileNamePrefix=definedFileName;
            this.remoteUrl=remoteUrl;
            this.downloadPath="";
            stopped=true;
            stopped=false;
            (worker = new Thread(downloadRunnable)).start();
        }
    }


    /**
     * Creates the directory when it is missing, and reports failure without downloading if mkdirs
     * fails. downloadPath must end with a separator, since the file is written at downloadPath
     * plus the name. download is called with this lock already held, which Java's reentrant
     * monitors allow.
     */
    public synchronized void downloadToPath(String remoteUrl, String downloadPath) {
        Logger.logDebug(tag,"remoteUrl:"+remoteUrl+",downloadPath:"+downloadPath);
        File f = new File(downloadPath);
        if (!f.exists()) {
            if (f.mkdirs()) {
                this.downloadPath = downloadPath;
                download(remoteUrl);
            } else {
                Logger.logDebug(tag,"文件保存地址不正确");
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = "文件保存地址不正确";
                message.sendToTarget();
            }
        } else {
            this.downloadPath = downloadPath;
            download(remoteUrl);
        }
    }


    /**
     * Uses two connections: resolveFileName makes a request just to learn the name, then the body
     * is fetched from a fresh one.
     */
    private void downloadFile(String remoteUrl, String downloadPath) throws IOException {

            fileName = resolveFileName(remoteUrl);
            if(fileNamePrefix!=null && !fileNamePrefix.equals("")){
                // Takes an extension only when the last dot follows the last slash: "photo.jpg"
                // gives ".jpg", while "README" has no dot, so both indexes are -1 and no extension
                // is added.
                int dot=fileName.lastIndexOf(".");
                String ext=dot>fileName.lastIndexOf("/")?"."+fileName.substring(dot+1):"";
                fileNamePrefix=fileNamePrefix+ext;
                fileName=fileNamePrefix;
            }
            Logger.logDebug("文件名",fileName);
            // Rejects any name holding a ".." segment between slashes or backslashes, such as
            // "../a.txt" or "x\..\y", before a file is opened.
            if (fileName != null && hasParentSegment(fileName)) {
                throw new IOException("invalid file name: " + fileName);
            }
            URL url = new URL(remoteUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            InputStream is = urlConnection.getInputStream();
            // A missing Content-Length header is treated as size 0, which the next check reports
            // as a failure, so responses without a length are never saved.
            String sizeStr=  urlConnection.getHeaderField("Content-Length");
            fileSize=new BigInteger(sizeStr == null ? "0" : sizeStr);
            Logger.logDebug("fileSize","fileSize大小为"+fileSize);
            if(fileSize.intValue()<=0){
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Logger.logWarn(tag,"inputStream close error: "+e.getMessage());
                    }
                }
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = "无法获知文件大小";
                message.sendToTarget();
                stopped = true;
                return;
            }
            if (is == null) {
               Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = "stream is null";
                    message.sendToTarget();
                    stopped = true;
                    return;
            }
            // Opening the stream creates the file or truncates an existing one of the same name.
            FileOutputStream fos = new FileOutputStream(downloadPath+fileName);
            byte[] buf = new byte[1024];
            downloadedBytes=new BigInteger("0");
            try {
            do {
                // cancel() or a newer download stops the copy before the next read: the part
                // written is deleted and nothing is reported.
                if (Thread.currentThread() != worker) {
                    stopped = true;
                    new File(downloadPath + fileName).delete();
                    return;
                }
                Integer numread = is.read(buf);
                if (numread == -1) {
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.sendToTarget();
                    stopped = true;
                    try {
                        is.close();
                        fos.close();
                    }catch(Exception e){
                        Logger.logWarn(tag,"inputStream close error: "+e.getMessage());
                    }
                    return;
                }
                fos.write(buf, 0, numread);
                downloadedBytes = downloadedBytes.add(new BigInteger(String.valueOf(numread)));
                Message message = handler.obtainMessage();
                message.what = 1;
                // Integer percent of bytes so far over the header size: 5120 of 20480 bytes gives
                // 512000 / 20480 = 25. One message is posted per read.
                message.obj = downloadedBytes.multiply(new BigInteger(String.valueOf(100))).divide(fileSize).intValue();
                message.sendToTarget();
            } while (true);
            } finally {
                // Runs on every exit, including after the end-of-stream branch has already closed
                // both streams.
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.logWarn(tag,"inputStream close error: "+e.getMessage());
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.logWarn(tag,"outputStream close error: "+e.getMessage());
                }
            }

    }

    /**
     * Splits on / or \ and matches whole segments only: "a/../b" yields "a", "..", "b" and returns
     * true, while "..b" or "a..b" return false.
     */
    private static boolean hasParentSegment(String name) {
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name comes from a "filename" response header, URL-decoded as UTF-8. Without that header
     * it is the text after the last "/" in the path and query of the final URL after redirects.
     * Returns "" if the connection fails and null for an empty URL.
     */
    private String resolveFileName(String remoteUrl) throws UnsupportedEncodingException {
        if (remoteUrl != null && remoteUrl.length() >= 1) {
            String filename = "";
            HttpURLConnection httpurlconnection = null;
            try {
                URL url = new URL(remoteUrl);
                httpurlconnection = (HttpURLConnection) url.openConnection();
                httpurlconnection.connect();
                // Reading the response code completes the request, so getURL below returns the
                // address reached after any redirects.
                httpurlconnection.getResponseCode();
                URL x = httpurlconnection.getURL(); // url finally point to
                Logger.logWarn("H3c", "x:" + x);
                filename = httpurlconnection.getHeaderField("filename");
                if (filename == null || filename.length() < 1) {
                    // getFile keeps the query, so "/files/a.pdf?v=2" yields "a.pdf?v=2".
                    filename = x.getFile();
                    filename = filename.substring(filename.lastIndexOf('/') + 1);
                } else {
                    // A header value such as "my%20file.pdf" decodes to "my file.pdf".
                    filename = URLDecoder.decode(filename,"UTF-8");
                }
            } catch (MalformedURLException e) {
                // Failures are only printed, leaving filename as "" for the caller.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (httpurlconnection != null)
                    httpurlconnection.disconnect();
            }
            Logger.logDebug("原来的文件名",filename);
            return filename;
        }else{
            return null;
        }
    }
}
