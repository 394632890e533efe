/*
 * Builds the parts of a multipart upload: one file part for a picture, and a text/plain part for
 * each form field.
 */
package com.qualania.util;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart parts for uploads: the picture file (streamed with progress when callbacks are given)
 * and the plain form fields.
 */
public class ImageDataUtil {

    public static MultipartBody.Part getPhotoFileMultiPart(String path, String partName, ProgressRequestBody.UploadCallbacks callbacks) {
        File file = new File(path);
        RequestBody body = callbacks != null ? new ProgressRequestBody(file, "image", callbacks) : RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    public static Map<String, RequestBody> getPartMapFromFieldMap(HashMap<String, String> fields) {
        // Part order follows the HashMap's iteration order, which the HashMap does not fix.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            parts.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue()));
        }
        return parts;
    }
}
