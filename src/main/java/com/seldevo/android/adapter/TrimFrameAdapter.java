/*
 * Backs a RecyclerView strip of video-frame thumbnails for trimming, and maps between pixel
 * positions on that strip, frames, same-type runs and times. Each VideoFrame carries a type, a
 * pixel width, a time range and paths; types 1 and 3 hold playable time and thumbnails, while
 * other types mostly add width. Most methods find the frame under the cursor by summing widths
 * from the left, using a scroll distance plus a cursor offset. They then walk outward through the
 * same-type run around that frame to get run bounds, span, offset time and seek parameters. The
 * pixel-for-time methods go the other way, and all of them read the shared frames list without
 * changing it.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.entity.VideoFrame;
import com.seldevo.android.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪界面帧适配器
 */
public class TrimFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag used by getTimeLabels and getTimeValues; the other methods pass literal tags.
     */
    private final String tag = "TrimAdapter";

    /**
     * Frames in display order. Both constructors replace this default with the caller's list, so
     * it may be null, and only getNthRealFramePosition, getNearestBeforeRealPosition,
     * getPixelOffsetForTime and getTotalPlayableDuration check for that.
     */
    private List<VideoFrame> frames = new ArrayList<>();
    /**
     * Path of the main video. It stays null with the two-argument constructor, which makes
     * getPixelForVideoTime return 0 and sends getPixelForSeekTime down its per-frame branch.
     */
    private String videoPath;
    /**
     * Context handed to Glide when binding thumbnails.
     */
    private Context context;

    /**
     * Stores the caller's list reference, so later changes to that list show up in every
     * calculation here; telling the adapter about such changes is the caller's job.
     */
    public TrimFrameAdapter(Context context, String videoPath,
                            List<VideoFrame> frames) {
        this.context = context;
        this.videoPath = videoPath;
        this.frames = frames;
    }

    /**
     * Same as the three-argument form, but leaves the main video path null.
     */
    public TrimFrameAdapter(Context context,
                            List<VideoFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    //获取第n个（从0开始）真实帧在列表中的位置，找不到时返回真实帧的个数
    public int getNthRealFramePosition(int n){
        // Counts type-1 frames while scanning and returns the index of the (n+1)th one, or the
        // number found when there are fewer. With types [0,1,1,1,2], n=1 gives index 2 and n=5
        // gives 3. A null or empty list gives 0, the same value as a real frame at index 0.
        int times=0;
        if(frames==null||frames.size()==0){
            return 0;
        }
        for(int i=0;i<frames.size();i++){
            if(frames.get(i).getFrameType()==0x01){
                if(times<(n+1)){
                    times++;
                    if(times==(n+1)){
                        return i;
                    }
                }
            }
        }
        return times;
    }

    /**
     * 获取最邻近真实帧的位置
     * @param n
     * @return 结果没有返回null，有则返回position
     */
    public Integer getNearestBeforeRealPosition(int n){
        if(frames==null||frames.size()==0){
            Logger.logWarn("getNearestBeforeRealPosition","3");
            return null;
        }
        int realFramePosition = getNthRealFramePosition(n);
        // A 0 here means either the requested real frame sits at index 0 or no type-1 frame
        // exists, so there is nothing to search around.
        if(realFramePosition==0){//说明第一个真实帧就是n
            Logger.logWarn("getNearestBeforeRealPosition","1");
            return null;
        }else{
            //从真实帧左侧循环找能不能找到
            for(int index=realFramePosition-1;index>=0;index--){
                // Walks left from just before that position and returns the first type-1 frame
                // whose thumbnail path is non-empty; the frame at the position itself is never
                // considered.
                if(frames.get(index).getFrameType()==0x01){
                    if(!frames.get(index).getFramePath().equals("")){
                        Logger.logWarn("getNearestBeforeRealPosition","左边："+index);
                        return index;
                    }
                }
            }
            //从真实帧右侧循环找能不能找到
            for(int index=realFramePosition+1;index<frames.size();index++){
                // The right side is searched only when nothing on the left qualifies, so a left
                // match wins even when a right match is closer.
                if(frames.get(index).getFrameType()==0x01){
                    if(!frames.get(index).getFramePath().equals("")){
                        Logger.logWarn("getNearestBeforeRealPosition","右边："+index);
                        return index;
                    }
                }
            }
            Logger.logWarn("getNearestBeforeRealPosition","2");
            return null;//都找不到返回null
        }
    }



    //通过位置获取选中的帧的帧类型
    public int getFrameTypeAt(int xDistance,int cursorPosition){
        // Zero scroll is treated as the strip's left end and reported as type 2 without looking at
        // the frames.
        if(xDistance==0){
            return 2;
        }
        // A scroll that leaves exactly twice the cursor offset of strip width to the right is
        // treated as the right end, and is also reported as type 2.
        if(getTotalWidth()-xDistance ==cursorPosition *2 ){
            return 2;
        }
        // The point under the cursor is the scroll, dropped when negative, plus the cursor offset.
        int recordPosition = 0;
        if(xDistance>0){
            recordPosition+=xDistance;
        }
        recordPosition+=cursorPosition ;
        int totalWidth=0;
        // Finds the first frame whose right edge passes that point; a point exactly on a boundary
        // belongs to the next frame. With widths [100,50,50,100], scroll 30 and cursor 100, the
        // point is 130 and frame 1 is chosen. Scroll 50 puts the point at 150, a boundary, so
        // frame 2 is chosen.
        for(int i=0;i<frames.size();i++){
            totalWidth+=frames.get(i).getWidth();
            if(totalWidth>recordPosition){
                return frames.get(i).getFrameType();
            }else if(totalWidth==recordPosition){
                return frames.get(i + 1).getFrameType();
            }
        }
        // A point beyond the strip's total width yields 0.
        return 0;
    }

    /**
     * 通过移动距离和指针的位置得到选择的是第几个帧
     * @param xDistance 移动距离
     * @param cursorPosition
     * @return
     */
    public int getFrameIndexAt(int xDistance,int cursorPosition){
        // Mirrors getFrameTypeAt but returns indices: zero scroll maps to index 1 and the
        // right-end case maps to the second-to-last index.
        if(xDistance==0){
            return 1;
        }
        if(getTotalWidth()-xDistance ==cursorPosition *2 ){
            return frames.size()-2;
        }
        int recordPosition = 0;
        if(xDistance>0){
            recordPosition+=xDistance;
        }
        recordPosition+=cursorPosition ;
        int totalWidth=0;
        // Same width walk as getFrameTypeAt, returning the index instead of the type; a point past
        // the strip returns 0.
        for(int i=0;i<frames.size();i++){
            totalWidth+=frames.get(i).getWidth();
            if(totalWidth>recordPosition){
                return i;
            }else if(totalWidth==recordPosition){
                return i+1;
            }
        }
        return 0;
    }


    //选中帧距其同类型序列起点的帧数
    public int getSameTypeRunLength(int xDistance,int cursorPosition){

        // Scans left from the frame under the cursor while the type matches. The result is how
        // many same-type frames lie before it, so types [0,1,1,1,2] with the cursor on index 3
        // give 2.
        int position = getFrameIndexAt(xDistance, cursorPosition);
        int startPosition=0;
        if(position>0){
            for(int i=position-1;i>=0;i--){
                if(frames.get(i).getFrameType()==frames.get(position).getFrameType()){
                    startPosition=i;
                }else{
                    startPosition=i+1;
                    break;
                }
            }
        }else{
            // Index 0 has nothing to its left, so the count is 0.
            return position;
        }
        int length = position-startPosition;
        return length;
    }

    //传入移动距离和指针位置，返回同种类型的序列的起点
    public int getSameTypeRunStart(int xDistance,int cursorPosition){
        // Same left scan as getSameTypeRunLength, but returns the run's first index; at index 0
        // the position itself is the start.
        int position = getFrameIndexAt(xDistance, cursorPosition);
        int startPosition=position;
        if(position>0){
            for(int i=position-1;i>=0;i--){
                if(frames.get(i).getFrameType()==frames.get(position).getFrameType()){
                    startPosition=i;
                }else{
                    startPosition=i+1;
                    break;
                }
            }
        }
        return startPosition;
    }

    /**
     * Scans right from the frame under the cursor while the type matches and returns the run's
     * last index; for types [0,1,1,1,2] with the cursor on index 1 that is 3.
     */
    public int getSameTypeRunEnd(int xDistance,int cursorPosition){
        int position = getFrameIndexAt(xDistance, cursorPosition);
        int endPosition=position;
        for(int i=position+1;i<frames.size();i++){
            if(frames.get(i).getFrameType()==frames.get(position).getFrameType()){
                endPosition=i;
            }else{
                endPosition=i-1;
                break;
            }
        }
        return endPosition;
    }

    //类型1与类型3的连续片段总数是否多于一个
    public boolean hasMultipleSegments(){
        int continuousSegmentNum=0;
        int discertSegmentNum=0;
        // Counts each run of type 1 or type 3 once, at its last frame: the one followed by a
        // different type or by the list end. Types [0,1,1,3,3,1,2] give two type-1 runs and one
        // type-3 run, three in all, so the result is true. A single run of either type gives
        // false.
        for(int i=0;i<frames.size();i++){
            //游程边界计数
            if(frames.get(i).getFrameType()==1){
                if(i+1<frames.size()){
                    if(frames.get(i+1).getFrameType()!=1){
                        continuousSegmentNum++;
                    }
                }else{
                    continuousSegmentNum++;
                }

            }else if(frames.get(i).getFrameType()==3){
                if(i+1<frames.size()){
                    if(frames.get(i+1).getFrameType()!=3){
                        discertSegmentNum++;
                    }
                }else{
                    discertSegmentNum++;
                }

            }
        }
        if(continuousSegmentNum+discertSegmentNum>1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Counts type-1 frames in one pass.
     */
    public int countRealFrames(){
        int n=0;
        for(int i=0;i<frames.size();i++){
            if(frames.get(i).getFrameType()==0x01){
                n++;
            }
        }
        return n;
    }

    /**
     * Full strip width in pixels. getFrameTypeAt and getFrameIndexAt use it to detect the right
     * end, and getPixelForSeekTime falls back to it.
     */
    private int getTotalWidth(){
        int totalWidth = 0;
        for(int i=0;i<frames.size();i++){
            totalWidth+=frames.get(i).getWidth();
        }
        return totalWidth;
    }

    /**
     * 获取选中的时间范围的时间标签[0]时间跨度，[1]时间偏移，格式化为秒
     * @param xDistance
     * @param cursorPosition
     * @return
     */
    public String[] getTimeLabels(int xDistance,int cursorPosition){
        // Labels follow the type under the cursor. Types 1 and 3 get a formatted span and offset,
        // types 0 and 2 get two empty strings, and any other type gets a two-element array of
        // nulls.
        int frameType = getFrameTypeAt(xDistance,cursorPosition);
        switch (frameType){
            case 1:{
                // Finds the run around the frame under the cursor by walking left and right while
                // the type stays 1. These walks stop only at a frame of another type, so the run
                // is expected to have one on each side.
                int position = getFrameIndexAt(xDistance, cursorPosition);
                int startItem=0;
                for(int i=position;;i--){
                    if(frames.get(i).getFrameType()==0x01){
                        startItem = i;
                    }else{
                        break;
                    }
                }
                int endItem=0;
                for(int i=position;;i++){
                    if(frames.get(i).getFrameType()==0x01){
                        endItem = i;
                    }else{
                        break;
                    }
                }
                // Span runs from the first run frame's begin time to the last run frame's end
                // time, in milliseconds.
                long spanTime = frames.get(endItem).getEndMs()-frames.get(startItem).getBeginMs();
                Logger.logWarn(tag,"position:"+position+"\nstartItem:"+startItem+"\nendItem:"+endItem+"\nvideoFrames.get(endItem).getEndMs():"+
                        frames.get(endItem).getEndMs()+",\nvideoFrames.get(startItem).getBeginMs():"+frames.get(startItem).getBeginMs());
                // Pixel width of the run from its start through the frame under the cursor.
                int startRealTotalLength=0;
                for(int i=position;i>=0;i--){
                    if(frames.get(i).getFrameType()==0x01){
                        startRealTotalLength+=frames.get(i).getWidth();
                    }else{
                        break;
                    }
                }
                // Pixel width of the run after the frame under the cursor; added to the previous
                // sum it gives the run's full width.
                int endRealTotalLength=0;
                if(position<frames.size()-1){
                    for(int i=position+1;i<frames.size();i++){
                        if(frames.get(i).getFrameType()==0x01){
                            endRealTotalLength+=frames.get(i).getWidth();
                        }else{
                            break;
                        }
                    }
                }
                int totalRealLength=startRealTotalLength+endRealTotalLength;
                int length=0;
                for(int i=0;i<position+1;i++){
                    length+=frames.get(i).getWidth();
                }
                // length is the right edge of the frame under the cursor. Subtracting scroll and
                // cursor leaves the part of that frame to the right of the cursor, and
                // startRealTotalLength minus that is the run width to the left of the cursor.
                int remainingCache = length-xDistance-cursorPosition;
                // That width is scaled into the span. Example: frame 0 is 100 px and frames 1–3
                // are a type-1 run of 50 px each covering 0–3000 ms, with scroll 75 and cursor
                // 100. The point 175 lies in frame 2, run widths are 100 before and 50 after, and
                // the remainder is 200-175=25. The offset is 75*3000/150=1500 ms, so the labels
                // read 3.0" and 1.5".
                long leftTime = (startRealTotalLength-remainingCache)*spanTime/totalRealLength;
                String[] results = new String[]{
                        formatDuration(spanTime),
                        formatDuration(leftTime)
                };
                return results;
            }
            case 3:{
                // Same computation as the type-1 case, over a run of type-3 frames and without
                // logging.
                int position = getFrameIndexAt(xDistance, cursorPosition);
                int startItem=0;
                for(int i=position;;i--){
                    if(frames.get(i).getFrameType()==0x03){
                        startItem = i;
                    }else{
                        break;
                    }
                }
                int endItem=0;
                for(int i=position;;i++){
                    if(frames.get(i).getFrameType()==0x03){
                        endItem = i;
                    }else{
                        break;
                    }
                }
                long spanTime = frames.get(endItem).getEndMs()-frames.get(startItem).getBeginMs();
                int startRealTotalLength=0;
                for(int i=position;i>=0;i--){
                    if(frames.get(i).getFrameType()==0x03){
                        startRealTotalLength+=frames.get(i).getWidth();
                    }else{
                        break;
                    }
                }
                int endRealTotalLength=0;
                if(position<frames.size()-1){
                    for(int i=position+1;i<frames.size();i++){
                        if(frames.get(i).getFrameType()==0x03){
                            endRealTotalLength+=frames.get(i).getWidth();
                        }else{
                            break;
                        }
                    }
                }
                int totalRealLength=startRealTotalLength+endRealTotalLength;
                int length=0;
                for(int i=0;i<position+1;i++){
                    length+=frames.get(i).getWidth();
                }
                int remainingCache = length-xDistance-cursorPosition;
                long leftTime = (startRealTotalLength-remainingCache)*spanTime/totalRealLength;
                String[] results = new String[]{
                        formatDuration(spanTime),
                        formatDuration(leftTime)
                };
                return results;
            }
            // Types 0 and 2, including the strip-end cases from getFrameTypeAt, have no run to
            // measure and show blank labels.
            case 0:{
                String[] labels = new String[]{
                        "",
                        ""
                };
                return labels;
            }
            case 2:{
                String[] labels = new String[]{
                        "",
                        ""
                };
                return labels;
            }
        }
        return new String[2];
    }

    //获取选中的时间范围[0]时间跨度，[1]时间偏移，单位毫秒
    public long[] getTimeValues(int xDistance,int cursorPosition){
        // Millisecond counterpart of getTimeLabels. Types 1 and 3 return span and offset computed
        // the same way; types 0 and 2 and any other type return zeros.
        int frameType = getFrameTypeAt(xDistance,cursorPosition);
        switch (frameType){
            case 0:{
                long[] labels = new long[]{
                        0,
                        0
                };
                return labels;
            }
            case 1:{
                int position = getFrameIndexAt(xDistance, cursorPosition);
                int startItem=0;
                for(int i=position;;i--){
                    if(frames.get(i).getFrameType()==0x01){
                        startItem = i;
                    }else{
                        break;
                    }
                }
                int endItem=0;
                for(int i=position;;i++){
                    if(frames.get(i).getFrameType()==0x01){
                        endItem = i;
                    }else{
                        break;
                    }
                }
                long spanTime = frames.get(endItem).getEndMs()-frames.get(startItem).getBeginMs();
                int startRealTotalLength=0;
                for(int i=position;i>=0;i--){
                    if(frames.get(i).getFrameType()==0x01){
                        startRealTotalLength+=frames.get(i).getWidth();
                    }else{
                        break;
                    }
                }
                int endRealTotalLength=0;
                if(position<frames.size()-1){
                    for(int i=position+1;i<frames.size();i++){
                        if(frames.get(i).getFrameType()==0x01){
                            endRealTotalLength+=frames.get(i).getWidth();
                        }else{
                            break;
                        }
                    }
                }
                int totalRealLength=startRealTotalLength+endRealTotalLength;
                int length=0;
                for(int i=0;i<position+1;i++){
                    length+=frames.get(i).getWidth();
                }
                int remainingCache = length-xDistance-cursorPosition;
                // Run pixels left of the cursor. Multiplying this int by the long span is done in
                // long arithmetic before the division.
                int offsetFrameCache = startRealTotalLength-remainingCache;
                long leftTime = offsetFrameCache*spanTime/totalRealLength;
                long[] results = new long[]{
                        spanTime,
                        leftTime
                };
                Logger.logWarn(tag,"" +
                        "length:"+length+"\nxDistance:"+xDistance+"\ncursorPosition:"+cursorPosition+"\n"+
                        "conformLength:"+totalRealLength+",\n"+
                        "remainingCache:"+remainingCache+"\n"+
                        "leftConformLength-remainingCache:"+offsetFrameCache+"\n" +
                        "total:"+spanTime+"\n" +
                        "current:"+leftTime);
                return results;
            }
            case 2:{
                long[] labels = new long[]{
                        0,
                        0
                };
                return labels;
            }
            case 3:{
                // Type-3 run, handled with the same steps as the type-1 case.
                int position = getFrameIndexAt(xDistance, cursorPosition);
                int startItem=0;
                for(int i=position;;i--){
                    if(frames.get(i).getFrameType()==0x03){
                        startItem = i;
                    }else{
                        break;
                    }
                }
                int endItem=0;
                for(int i=position;;i++){
                    if(frames.get(i).getFrameType()==0x03){
                        endItem = i;
                    }else{
                        break;
                    }
                }
                long spanTime = frames.get(endItem).getEndMs()-frames.get(startItem).getBeginMs();
                int startRealTotalLength=0;
                for(int i=position;i>=0;i--){
                    if(frames.get(i).getFrameType()==0x03){
                        startRealTotalLength+=frames.get(i).getWidth();
                    }else{
                        break;
                    }
                }
                int endRealTotalLength=0;
                if(position<frames.size()-1){
                    for(int i=position+1;i<frames.size();i++){
                        if(frames.get(i).getFrameType()==0x03){
                            endRealTotalLength+=frames.get(i).getWidth();
                        }else{
                            break;
                        }
                    }
                }
                int totalRealLength=startRealTotalLength+endRealTotalLength;
                int length=0;
                for(int i=0;i<position+1;i++){
                    length+=frames.get(i).getWidth();
                }
                int remainingCache = length-xDistance-cursorPosition;
                int offsetFrameCache = startRealTotalLength-remainingCache;
                long leftTime = offsetFrameCache*spanTime/totalRealLength;
                long[] results = new long[]{
                        spanTime,
                        leftTime
                };
                return results;
            }
        }
        return new long[2];
    }

    public String formatDuration(long duration) {
        // Converts milliseconds to seconds with at least one integer digit and one decimal, then
        // appends a double-quote mark as the seconds sign; 1500 becomes 1.5" and 12000 becomes
        // 12.0".
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        String s = decimalFormat.format(duration / (double) 1000) + "\"";
        return s;
    }

    public Object[] getSeekToParams(int xDistance,int cursorPosition){
        // Result slots are [frame type as Integer, video path of the frame under the cursor, seek
        // time in ms as Long].
        Object[] object = new Object[3];
        object[0] = getFrameTypeAt(xDistance,cursorPosition);
        int indexOfFrames = getFrameIndexAt(xDistance, cursorPosition);
        Logger.logWarn("getSeekToParam","position:"+indexOfFrames+",object[1]:"+frames.get(indexOfFrames).getVideoPath());
        object[1] = frames.get(indexOfFrames).getVideoPath();

        // The seek time is the begin time of the first frame in the cursor's same-type run plus
        // the offset from getTimeValues. For types 0 and 2 that offset is 0, so the seek lands on
        // the run's first begin time.
        long[] values = getTimeValues(xDistance,cursorPosition);
        //以同类型序列起始帧的开始时间加上偏移作为seek的位置
        if(indexOfFrames>0){
            int startIndex = indexOfFrames;
            for(int i=indexOfFrames-1;i>=0;i--){
                if(frames.get(i).getFrameType()==frames.get(indexOfFrames).getFrameType()){
                    startIndex = i;
                }else{
                    break;
                }
            }
            object[ 2 ] = frames.get(startIndex).getBeginMs()+values[1];
        }else{
            // At index 0 the frame itself starts the run.
            object[ 2 ] = frames.get(indexOfFrames).getBeginMs()+values[1];
        }


        return object;
    }

    /**
     * Maps a time within a given video to a strip pixel. For the main video only type-1 frames add
     * time; for any other url only frames whose path equals it add time. In both cases the width
     * of every frame passed is added.
     */
    public int getPixelForVideoTime(String url,long time){
        int totalPixel=0;
        if(videoPath!=null&&url!=null){
            if(videoPath.equals(url)){
                long totalTime=0;
                for (int i = 0; i < frames.size(); i++) {
                    totalPixel+=frames.get(i).getWidth();
                    if(frames.get(i).getFrameType()==1){
                        totalTime += (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                    }
                    // Once the running time reaches the target, an exact match returns the right
                    // edge of the current frame. Otherwise the result is the frame's left edge
                    // plus its width scaled by the target minus the frame's own begin time.
                    // Example: a 100 px frame, then type-1 frames of 0–1000 and 1000–2000 ms at 50
                    // px each, with time 1500. The third frame brings the total to 2000, so the
                    // result is 150 + (1500-1000)*50/1000 = 175.
                    if(totalTime>=time){
                        if(totalTime==time){
                            break;
                        }else{
                            int leftCacheLength = totalPixel-frames.get(i).getWidth();
                            long offsetCacheLength = (time-frames.get(i).getBeginMs())*frames.get(i).getWidth()/(frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                            return (int)offsetCacheLength+leftCacheLength;
                        }
                    }
                }
            }else{
                long totalTime=0;
                for (int i = 0; i < frames.size(); i++) {
                    totalPixel+=frames.get(i).getWidth();
                    if(frames.get(i).getVideoPath().equals(url)){
                        totalTime += (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                        if(totalTime>=time){
                            if(totalTime==time){
                                break;
                            }else{
                                int leftCacheLength = totalPixel-frames.get(i).getWidth();
                                long offsetCacheLength = (time-frames.get(i).getBeginMs())*frames.get(i).getWidth()/(frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                                return (int)offsetCacheLength+leftCacheLength;
                            }
                        }
                    }
                }
            }
        }
        // With no match the result is the summed width: the full strip, or 0 when either path is
        // null.
        return totalPixel;
    }

    /**
     * 通过视频地址和视频seek的位置得到时间条的位置
     */
    public int getPixelForSeekTime(String url,long time){
        long totalTime=0;
        // For the main video the target is the summed duration of every type-3 frame plus the
        // given time, converted to pixels by getPixelOffsetForTime.
        if(videoPath!=null&&videoPath.equals(url)){
            for(int i=0;i<frames.size();i++){
                if(frames.get(i).getFrameType()==3){
                    totalTime += (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                }
            }
            totalTime += time;
            Integer pixel = getPixelOffsetForTime(totalTime);
            // A total beyond the playable duration makes getPixelOffsetForTime return null, and
            // the strip's right end is used instead.
            return pixel!=null?pixel:getTotalWidth();
        }else{
            // For another video, the full duration of every frame before its first type-3 frame is
            // added, then the given time, and the walk stops. If no type-3 frame has that path,
            // the total is the duration of all frames.
            for(int i=0;i<frames.size();i++){
                if(frames.get(i).getFrameType()==3){
                    if(frames.get(i).getVideoPath().equals(url)){
                        totalTime += time;
                        break;
                    }else{
                        totalTime += (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                    }
                }else{
                    totalTime += (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                }
            }
            Integer pixel = getPixelOffsetForTime(totalTime);
            return pixel!=null?pixel:getTotalWidth();
        }
    }

    //根据播放时长计算时间条上的像素偏移，超出可播放时长时返回null
    public Integer getPixelOffsetForTime(long time){
        if(frames==null||frames.size()==0){
            return null;
        }
        // Times beyond the summed type-1 and type-3 durations have no pixel.
        if(time>getTotalPlayableDuration()){
            return null;
        }
        long totalTime=0;
        int totalPixel=0;
        // Accumulates the durations and widths of all frames, other types included, until the
        // running time passes or meets the target. An exact match returns the right edge of that
        // frame.
        for(int i=0;i<frames.size();i++){
            totalTime+=frames.get(i).getEndMs()-frames.get(i).getBeginMs();
            totalPixel+=frames.get(i).getWidth();
            if(totalTime>time){
                // On passing the target, that frame is backed out and the remainder is placed in
                // the first type-1 or type-3 frame from there on, after adding the full widths of
                // any other frames skipped. Example: a first frame of 100 px spanning 0 ms, then
                // type-1 frames of 1000 ms and 50 px each, with time 1500. The third frame is
                // backed out to 1000 ms and 150 px, then 500*50/1000=25 is added, giving 175.
                totalTime -= (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
                totalPixel -= frames.get(i).getWidth();
                long remainCacheTime = time-totalTime;
                // A zero remainder leaves the result at that frame's left edge.
                if(remainCacheTime>0){
                    for(int j=i;j<frames.size();j++){
                        if(frames.get(j).getFrameType()==1||
                                frames.get(j).getFrameType()==3){
                            long eachFrameTime = frames.get(j).getEndMs()-frames.get(j).getBeginMs();
                            int eachFrameWidthInPixel = frames.get(j).getWidth();
                            long currentTimeInPixel = remainCacheTime*eachFrameWidthInPixel/eachFrameTime;
                            totalPixel=(int)(totalPixel+currentTimeInPixel);
                            break;
                        }else{
                            totalPixel +=frames.get(j).getWidth();
                        }
                    }
                }
                break;
            }else if(totalTime==time){
                break;
            }
        }
        // If the loop ends without passing the target, the full width is returned.
        return totalPixel;
    }

    private long getTotalPlayableDuration(){
        // Sums only type-1 and type-3 durations; a null or empty list gives 0.
        long totalDuration = 0;
        if(frames==null){
            return 0;
        }else if(frames.size()==0){
            return 0;
        }
        for(int i=0;i<frames.size();i++){
            if(frames.get(i).getFrameType()==1||
                    frames.get(i).getFrameType()==3){
                totalDuration += (frames.get(i).getEndMs()-frames.get(i).getBeginMs());
            }
        }
        return totalDuration;
    }

    /**
     * 获取帧切片
     */
    public List<Object[]> getFrameClips(){
        // Emits one entry per maximal run of type 1 or type 3: [type, video path of the run's
        // first frame, its begin time, end time of the run's last frame]. Runs split on type only,
        // so the path always comes from the first frame.
        List<Object[]> parts = new ArrayList<>();
        for(int i=0;i<frames.size();i++){//i是片段的首位帧
            //如果是真实帧（类型1）或类型3的帧
            if(frames.get(i).getFrameType()==1||
                    frames.get(i).getFrameType()==3){
                Object[] parameters = new Object[4];
                parameters[0] = frames.get(i).getFrameType();
                parameters[1] = frames.get(i).getVideoPath();
                parameters[2] = frames.get(i).getBeginMs();
                int j=i;
                // j stops at the first frame of another type or at the list end, so j-1 is the
                // run's last frame.
                for(;j<frames.size();j++){//j是片段的末尾帧
                    if(frames.get(j).getFrameType()!=frames.get(i).getFrameType()){
                        break;
                    }
                }
                parameters[3] = frames.get(j-1).getEndMs();
                Logger.logWarn("TrimAdapter","0=="+parameters[0]+",1=="+parameters[1]+",2=="+parameters[2]+",3=="+parameters[3]);
                parts.add(parameters);
                // Setting i to the run's last index makes the loop's increment resume at the next
                // run. Types [0,1,1,3,2] give two clips: indices 1–2 and index 3.
                i=j-1;
            }
        }
        Logger.logWarn("TrimAdapter","getFrameCilps:size=="+parts.size());
        return parts;
    }


    @Override
    public int getItemCount() {
        // One item per frame, other types included.
        return frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        frameViewHolder.bind(frames.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent still
        // supplies layout parameters during inflation.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trim, parent, false);
        FrameViewHolder viewHolder = new FrameViewHolder(itemView);
        return viewHolder;
    }

    /**
     * One strip cell: sizes its image to the frame's width and height and loads the frame's
     * thumbnail.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private WeakReference<ImageView> imageRef;

        public FrameViewHolder(View itemView) {
            super(itemView);
            // The image view is kept both directly and through a weak reference. Glide loads into
            // the referenced view, and layout parameters go to the direct one.
            imageView = (ImageView) itemView.findViewById(R.id.image);
            imageRef = new WeakReference<ImageView>(imageView);
        }

        public void bind(VideoFrame frameInfo) {
            // Each cell takes its frame's own pixel size, so on-screen widths match the widths the
            // position methods sum.
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(frameInfo.getWidth(), frameInfo.getHeight());
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Types 0 and 2 get no frame path. Loading into the view anyway still replaces
            // whatever request a recycled holder had on it.
            if(frameInfo.getFrameType()==0){
                Glide.with(context)
                        .load("")
                        .into(imageRef.get());
            }else if(frameInfo.getFrameType()==1){
                // Type 1 and every type other than 0 and 2 load the frame's image path, cropped to
                // fill, without animation, and with the same drawable while loading and on
                // failure.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop().dontAnimate().placeholder(R.drawable.ic_home_vertical).error(R.drawable.ic_home_vertical);
                Glide.with(context)
                        .load(frameInfo.getFramePath())
                        .apply(requestOptions)
                        .into(imageRef.get());
            }else if(frameInfo.getFrameType()==2){
                Glide.with(context)
                        .load("")
                        .into(imageRef.get());
            }else{
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop().dontAnimate().placeholder(R.drawable.ic_home_vertical).error(R.drawable.ic_home_vertical);
                Glide.with(context)
                        .load(frameInfo.getFramePath())
                        .apply(requestOptions)
                        .into(imageRef.get());
            }
            imageView.setLayoutParams(layoutParams);
        }
    }
}
