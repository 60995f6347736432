/*
 * Plain mutable entity mapped by FormatDao: a no-argument constructor plus a getter and setter for
 * each field, which the DAO uses to fill instances from a cursor and to read them when binding
 * inserts and updates. Every field is a boxed or reference type, so any column can hold SQL NULL
 * and reads back as null.
 */
package de.seltato.everest.db.gen;

/**
 * Entity of the format table (the greenDAO generator output is missing from the first commit): one
 * row per format of the A-Z list, filled by FormatsDeserializer.
 */
public class Format {

    /**
     * Row key in the _id column; null until the entity is inserted, when FormatDao writes the new
     * row id back into it.
     */
    private Long id;
    /**
     * Kept apart from the row key: FORMAT_ID is an ordinary column, so two rows are not kept from
     * holding the same value.
     */
    private Integer formatId;
    /**
     * The text fields may each be null; the DAO then binds nothing for them and reads NULL back as
     * null.
     */
    private String title;
    private String titleGroup;
    private String searchAliasName;
    private String station;
    private String formatType;
    private String genres;
    /**
     * The three szm fields are stored as they come, one column each.
     */
    private String szmAgofBild;
    private String szmAgofVideo;
    private String szmName;

    public Format() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFormatId() {
        return formatId;
    }

    public void setFormatId(Integer formatId) {
        this.formatId = formatId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleGroup() {
        return titleGroup;
    }

    public void setTitleGroup(String titleGroup) {
        this.titleGroup = titleGroup;
    }

    public String getSearchAliasName() {
        return searchAliasName;
    }

    public void setSearchAliasName(String searchAliasName) {
        this.searchAliasName = searchAliasName;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getSzmAgofBild() {
        return szmAgofBild;
    }

    public void setSzmAgofBild(String szmAgofBild) {
        this.szmAgofBild = szmAgofBild;
    }

    public String getSzmAgofVideo() {
        return szmAgofVideo;
    }

    public void setSzmAgofVideo(String szmAgofVideo) {
        this.szmAgofVideo = szmAgofVideo;
    }

    public String getSzmName() {
        return szmName;
    }

    public void setSzmName(String szmName) {
        this.szmName = szmName;
    }
}
