package com.krishna.fileloader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the File-Loader library (not served by any registry here): downloads a URL into a
 * file in the chosen directory on a background thread and reports the file, or the error, on the
 * main thread.
 */
public class FileLoader {
    public static final int DIR_INTERNAL = 1;
    public static final int DIR_CACHE = 2;
    public static final int DIR_EXTERNAL_PRIVATE = 3;
    public static final int DIR_EXTERNAL_PUBLIC = 4;

    private final Context context;
    private String uri;
    private String directoryName = "";
    private int directoryType = DIR_INTERNAL;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    /**
     * This stub downloads the URL again on every asFile call. The File-Loader library instead
     * returns a file it has already saved in the directory, and loads from the network again only
     * when load is also given true, an overload this stub does not have.
     */
    public FileLoader load(String uri) {
        this.uri = uri;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri, directoryName, directoryType);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download(request);
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                main.post(() -> listener.onError(request, e));
            }
        }, "FileLoader").start();
    }

    private File directory() {
        switch (directoryType) {
            case DIR_CACHE:
                return new File(context.getCacheDir(), directoryName);
            case DIR_EXTERNAL_PRIVATE:
                return context.getExternalFilesDir(directoryName);
            case DIR_EXTERNAL_PUBLIC:
                return Environment.getExternalStoragePublicDirectory(directoryName);
            default:
                return new File(context.getFilesDir(), directoryName);
        }
    }

    private File download(FileLoadRequest request) throws Exception {
        File dir = directory();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IllegalStateException("Cannot create directory " + dir);
        }
        String name = new File(new URL(request.getUri()).getPath()).getName();
        File file = new File(dir, name.isEmpty() ? "download" : name);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri()).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + request.getUri());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
