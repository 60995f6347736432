// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// one rendition of a linear creative.
package se.pridenex.kit.model;

public class MediaFile {
    private final String uri;
    private final String mimeType;
    private final int width;
    private final int height;
    private final int bitRate;

    public MediaFile(String uri, String mimeType, int width, int height, int bitRate) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
    }

    public String getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitRate() {
        return bitRate;
    }
}
