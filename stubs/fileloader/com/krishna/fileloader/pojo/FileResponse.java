package com.krishna.fileloader.pojo;

/** Stand-in for File-Loader's response: the loaded body. */
public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
