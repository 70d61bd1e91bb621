package interfaces;

/** Gets the served URL of an uploaded file. */
public interface DoubtUploadCallback {
    void uploadedSuccessfully(String path);
}
