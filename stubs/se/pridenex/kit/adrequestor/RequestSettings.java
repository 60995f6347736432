// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// what one ad request asks for.
package se.pridenex.kit.adrequestor;

import java.util.ArrayList;
import java.util.List;

public class RequestSettings {
    private int width;
    private int height;
    private int maxBitRate;
    private final List<String> insertionPointTypes = new ArrayList<>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMaxBitRate(int maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    public void addInsertionPointType(String type) {
        insertionPointTypes.add(type);
    }

    public List<String> getInsertionPointTypes() {
        return insertionPointTypes;
    }
}
