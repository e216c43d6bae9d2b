// Stand-in for lzx MusicLibrary: the description of a song to play.
package com.lzx.musiclibrary.aidl.model;

/**
 * A plain field holder, not Parcelable as MusicLibrary's SongInfo is.
 */
public class SongInfo {
    private String songId;
    private String songUrl;
    private String songName;
    private String artist;
    private long duration;

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongName() {
        return songName;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getArtist() {
        return artist;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
