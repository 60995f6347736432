// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// the content an ad request is made for.
package se.pridenex.kit.adrequestor;

import java.util.List;
import java.util.Map;

public class ContentMetadata {
    private String category;
    private String contentForm;
    private String contentId;
    private int duration;
    private Map<String, String> customParameters;
    private List<String> flags;
    private List<String> tags;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentForm(String contentForm) {
        this.contentForm = contentForm;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCustomParameters(Map<String, String> customParameters) {
        this.customParameters = customParameters;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getContentId() {
        return contentId;
    }
}
