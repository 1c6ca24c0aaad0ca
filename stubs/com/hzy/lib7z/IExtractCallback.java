// Stand-in for com.hzy.lib7z.IExtractCallback of the lib7z library (not served): what
// Z7Extractor.extractAsset reports while it extracts an archive.
package com.hzy.lib7z;

public interface IExtractCallback {

    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
