/*
 * Strips the ID3 head and the 128-byte TAG tail from MP3 files, measures frame sizes from frame
 * headers, cuts a time range by summing those sizes, and joins two files byte by byte. stripTags
 * writes its result next to the source under a derived name. mergeAudio runs stripTags on both
 * inputs, concatenates the results and then deletes them. cutSegment needs the size list that
 * listFrameSizes returns for the same file: it turns seconds into frame counts at 26 ms per frame,
 * then turns those counts into byte offsets. It deletes the source after writing the cut.
 */
package com.seldevo.android.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频的分割、合并，基于mp3音频
 */

public class AudioFiles {

    /**
     * 去掉源文件的ID3头帧(如果存在)和128个字节的TAG文件尾(如果存在)
     *
     * @param filePath 源文件路径
     * @return 处理后文件的路径
     * @throws IOException
     */
    public static String stripTags(String filePath) throws IOException {
        // Two passes use derived names. The source plus "01" holds the output without the ID3 head
        // and is deleted in the finally block. The source plus "001" holds the final result and is
        // left for the caller.
        File file = new File(filePath);
        File file1 = new File(filePath + "01");
        File file3 = new File(filePath + "001");
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        FileOutputStream fos = new FileOutputStream(file1);
        byte[] id3Array = new byte[3];
        randomAccessFile.read(id3Array);
        String id3HeadStr = new String(id3Array);
        if (id3HeadStr.equals("ID3")) {       //如果存在id3 head帧,则将第7位到第10位这四位数转化成一个数字，然后跳过整个id3帧
            randomAccessFile.seek(6);        //第7位到第10位决定了id3帧的大小
            byte[] size = new byte[4];
            randomAccessFile.read(size);
            // Each of the four size bytes carries seven bits, so bytes 00 00 02 01 give 2*0x80+1 =
            // 257, and the audio starts after the 10-byte header at offset 267.
            int tagSize = (size[0] & 0x7F) * 0x200000 + (size[1] & 0x7F) * 0x4000 + (size[2] & 0X7F) * 0x80 + (size[3] & 0X7F);
            randomAccessFile.seek(tagSize + 10);

            byte[] buff = new byte[4096];
            int i = 0;
            while ((i = randomAccessFile.read(buff)) != -1) {
                fos.write(buff, 0, i);
            }
            fos.close();
            randomAccessFile.close();
        } else {
            // Without an ID3 head, the whole file is copied unchanged into the intermediate file.
            randomAccessFile.seek(0);

            byte[] buff = new byte[4096];
            int i = 0;
            while ((i = randomAccessFile.read(buff)) != -1) {
                fos.write(buff, 0, i);
            }
            fos.close();
            randomAccessFile.close();
        }

        //至此，有id3 head 的会丢失id3 head帧。下面这段是,如果存在id3 foot线的,去掉最末的128位
        RandomAccessFile id32 = new RandomAccessFile(file1, "rw");
        try {
        byte[] temp = new byte[3];
        // The tail check reads the first three of the last 128 bytes; only when they spell TAG is
        // the file shortened by those 128 bytes.
        id32.seek(id32.length() - 128);
        id32.read(temp);
        String string = new String(temp);
        if (string.equals("TAG")) {
            FileOutputStream os = new FileOutputStream(file3);
            id32.seek(0);
            // The whole kept part is read in one call into an array of exactly that size, so its
            // length must fit in an int.
            byte[] newBuf = new byte[(int) (id32.length() - 128)];
            id32.read(newBuf);
            os.write(newBuf);
            id32.close();
            os.close();
        } else {
            FileOutputStream os = new FileOutputStream(file3);
            id32.seek(0);
            byte[] newBuf = new byte[4096];
            int i = 0;
            while ((i = id32.read(newBuf)) != -1) {
                os.write(newBuf, 0, i);
            }
            id32.close();
            os.close();
        }

        } finally {
            id32.close();
            if (file1.exists()) {
                file1.delete();
            }
        }
        return file3.getAbsolutePath();
    }


    /**
     * 列出每一帧的字节数
     *
     * @param filePath 源文件路径
     * @return 每一帧的字节数，遇到无效帧头时返回null
     */
    public static List<Integer> listFrameSizes(String filePath) {
        // Walks the file frame by frame from offset 0, treating offset 0 as a frame header. Each
        // header gives a frame length, which is added to the list and to the offset of the next
        // header, so the list holds frame sizes in file order.
        File file = new File(filePath);
        RandomAccessFile raf = null;
        List<Integer> framesLengthDatas = new ArrayList<Integer>();   //用于存放每一帧的长度大小
        try {
            raf = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        int i = 0;
        while (i < file.length()) {
            int bitInt = 0;        //1111					bitRate 码率中间量
            int samplingRateInt = 0;    //11					sampling rate 采样率中间量
            int filledInt = 0;            //0				是否填充,如果为1,则帧大小多一个字节
            byte[] head = new byte[4];
            try {
                raf.seek(i);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                raf.read(head);
            } catch (IOException e) {
                e.printStackTrace();
            }
            /*
             帧头有4个字节
             在第三字节中：  		第一位到第四位bit 比特率;
             第五位到第六位 sampling Rate;
             第七位 填充位

             mp3的首部head保存的均为0和1的二进制帧,且为32位,公式如：
             mp3的帧大小 = 144 * 比特率 Bitrate / 采样率 sampling Rate + 填充 frame padding(pad)
             单位为B(字节)
             */
            bitInt = (head[2] >> 4) & 0x0F;
            samplingRateInt = head[2] >> 2 & 0X03;
            filledInt = head[2] >> 1 & 0X01;

            //上面是int化，下面是真正的值化
            int bit = bitRate_V1_L3[bitInt] * 1000;    //此处是kbit,因此乘以1000，按MPEG1 Layer3的码率表
            int samplingR = sampling_rate[samplingRateInt];        //采样率
            // An index whose table entry is 0 ends the walk and returns null for the whole file,
            // not a partial list.
            if (bit == 0 || samplingR == 0) {
                closeQuietly(raf);
                return null;    //无效的帧头
            }
            // 144 * bit / samplingR is integer division done before the double conversion, so
            // 144*128000/44100 gives 417, not 417.95; with the padding bit set, the frame is 418
            // bytes.
            double mp3Long = 144 * bit / samplingR + filledInt;      //此处便是公式的操作,返回的是每一帧所占的大小

            framesLengthDatas.add((int) mp3Long);
            i += (int) mp3Long;
        }
        closeQuietly(raf);
        return framesLengthDatas;
    }

    /**
     * 实现按时间线分割,每个mp3帧按26ms计算
     *
     * @param startTime 切分的开始时间 以秒为单位,如 1分20秒也换算成60*1+20
     * @param endTime   切分的结束时间
     * @return 切分得到的文件路径，时间范围无效时返回null
     */
    public static String cutSegment(String filePath, String name, List<Integer> framesLengthDatas, double startTime, double endTime) throws IOException {
        File file = new File(filePath);
        File destFloder = new File(Environment.getExternalStorageDirectory(), "每日一乐/musicFile/");        //切换得到的文件存放路径
        destFloder.mkdirs();
        long oneFrame = 0;
        int startFrame = 0;
        int endFrame = 0;
        long fileStart = 0;
        long fileEnd = 0;
        // Casting truncates. A start time inside a frame therefore begins at that frame, and an
        // end time inside a frame drops that frame.
        startFrame = (int) (startTime / 0.026);        //startTime为start对应的时间，0.026为一帧的时间
        endFrame = (int) (endTime / 0.026);
        // endFrame may equal the list size, which cuts through the last listed frame. Larger
        // counts, negative times or a start after the end return null before any file is touched.
        if (startFrame > endFrame || startFrame < 0 || endFrame < 0 || endFrame > framesLengthDatas.size()) {
            return null;
        }
        // Byte offsets are prefix sums of frame sizes: if every frame is 418 bytes, startFrame 10
        // and endFrame 20 copy bytes 4180 up to 8360.
        for (int i = 0; i < startFrame; i++) {
            oneFrame = framesLengthDatas.get(i);
            fileStart += oneFrame;
        }
        for (int i = 0; i < endFrame; i++) {
            oneFrame = framesLengthDatas.get(i);
            fileEnd += oneFrame;
        }
        File destFile = new File(destFloder, name + ".mp3");
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            raf.seek(fileStart);
            FileOutputStream fos = new FileOutputStream(destFile);
            try {
                // The segment is read with one call into a buffer of exactly fileEnd - fileStart
                // bytes; an empty range writes an empty file.
                byte[] buff = new byte[(int) (fileEnd - fileStart)];
                raf.read(buff);
                fos.write(buff);
            } finally {
                fos.close();
            }
        } finally {
            raf.close();
        }
        //切割后删除源文件
        File orignalFile = new File(filePath);
        // The source is deleted only after the copy has returned; an exception during the copy
        // propagates before this step.
        if (orignalFile.exists()) {
            orignalFile.delete();
        }
        return destFile.getAbsolutePath();
    }

    /**
     * Lets listFrameSizes close the file on each of its return paths without throwing.
     */
    private static void closeQuietly(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 码率表(kbps)，MPEG1 Layer3
     */
    private static int[] bitRate_V1_L3 = new int[]{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    /**
     * 采样率表，MPEG1
     */
    private static int[] sampling_rate = new int[]{44100, 48000, 32000, 0};


    /**
     * Both inputs are stripped first, so no ID3 head or TAG tail sits between or around the joined
     * audio. The result goes to a fixed folder with newName in the file name, and any file already
     * there is overwritten.
     */
    public static String mergeAudio(String file1, String file2, String newName) throws IOException {

        // 对传入的两个音频分别进行去头尾
        file1 = stripTags(file1);
        file2 = stripTags(file2);
        File dataFile1 = new File(file1);
        File dataFile2 = new File(file2);

        File destFloder = new File("/storage/emulated/0/HH音乐播放器/合并/");        //合并得到的文件存放路径
        destFloder.mkdirs();
        File newFile = new File("/storage/emulated/0/HH音乐播放器/合并/" + newName + "(HH合并).mp3");

        /**
         * 先将第一个音频拷贝
         */
        FileInputStream fin1 = new FileInputStream(dataFile1);
        FileOutputStream fout1 = new FileOutputStream(newFile);
        byte[] buff1 = new byte[4096];
        int length1 = 0;
        while ((length1 = fin1.read(buff1)) != -1) {
            fout1.write(buff1, 0, length1);
        }
        fin1.close();
        fout1.close();
        /**
         * 在对第二个音频进行拷贝，追加在第一个音频末尾
         */
        FileInputStream fin2 = new FileInputStream(dataFile2);
        // Opening in append mode keeps the first copy and adds the second after it.
        FileOutputStream fout2 = new FileOutputStream(newFile, true);
        byte[] buff2 = new byte[4096];
        int length2 = 0;
        while ((length2 = fin2.read(buff2)) != -1) {
            fout2.write(buff2, 0, length2);
        }
        fin2.close();
        fout2.close();
        /**
         * 合并完毕，删除去头尾后的中间文件
         */
        if (dataFile1.exists()) {
            dataFile1.delete();
        }
        if (dataFile2.exists()) {
            dataFile2.delete();
        }
        return newFile.getAbsolutePath();
    }
}
