/*
 * Rebuilds a fixed 1132-byte array one position at a time. For each index, buildKeyBytes writes
 * candidate values from a short hard-coded range into that slot. It keeps the first value for
 * which sha1Prefix of the whole array equals that index's hard-coded target. sha1Prefix hashes all
 * 1132 bytes with SHA-1 and packs the first four digest bytes into a big-endian int. Every hash
 * covers the full array, so each search depends on all earlier slots already holding their chosen
 * values and all later slots still being zero; the searches must therefore run in index order.
 * Nothing is kept between calls, and each call builds and returns a new array.
 */
package com.faceunity.beautycontrolview;

import java.security.MessageDigest;

/**
 * Holds only static methods and no fields, so callers need no instance and concurrent calls share
 * no state.
 */
public class ChecksumKeyBuilder {

    /**
     * Returns the filled array after 1132 searches, one per index and always in index order. If a
     * range holds no matching value, that slot keeps the range's last candidate, and the method
     * carries on without signalling it. Each candidate tried costs one SHA-1 over all 1132 bytes.
     * That makes at least 1132 digests, and at most one per candidate across every range. In the
     * comments below, "set" means holding the value an earlier loop left there.
     */
    public static byte[] buildKeyBytes() {
        // Length of the array and of every hashed input; changing it changes every digest compared
        // below.
        int max = 1132;
        // Java zero-fills new arrays, so slots not yet searched read as zero each time an earlier
        // slot is hashed.
        byte[] bytes = new byte[max];

        //0 1430821686
        for (int i = 110; i < 117; i++) {
            // 7 candidates, 110 through 116; every other slot is still zero here, so only this
            // byte varies the digest.
            bytes[0] = (byte) i;
            // Hashes the whole array, not just the slots up to this index, so the trailing zeros
            // are part of what must match.
            if (sha1Prefix(bytes) == 1430821686) {
                // Breaking leaves the matching value in bytes[0]; without it, later candidates
                // would overwrite that value before the next search starts.
                break;
            }
        }

        //1 195136646
        for (int i = 90; i < 103; i++) {
            // 13 candidates, 90 through 102; byte 0 holds its chosen value and bytes 2 onward are
            // zero.
            bytes[1] = (byte) i;
            if (sha1Prefix(bytes) == 195136646) {
                break;
            }
        }

        //2 1385606046
        for (int i = 103; i < 119; i++) {
            // 16 candidates, 103 through 118; bytes 0 and 1 set.
            bytes[2] = (byte) i;
            if (sha1Prefix(bytes) == 1385606046) {
                break;
            }
        }

        //3 1066880011
        for (int i = 119; i < 125; i++) {
            // 6 candidates, 119 through 124; bytes 0 to 2 set.
            bytes[3] = (byte) i;
            if (sha1Prefix(bytes) == 1066880011) {
                break;
            }
        }
        //4 52790300
        for (int i = -9; i < 6; i++) {
            // 15 candidates, -9 through 5; every range lies within -128 to 127, so the cast keeps
            // each value unchanged. Bytes 0 to 3 set.
            bytes[4] = (byte) i;
            if (sha1Prefix(bytes) == 52790300) {
                break;
            }
        }
        //5 282891527
        for (int i = 43; i < 66; i++) {
            // 23 candidates, 43 through 65; bytes 0 to 4 set.
            bytes[5] = (byte) i;
            if (sha1Prefix(bytes) == 282891527) {
                break;
            }
        }
        //6 305149309
        for (int i = -128; i < -113; i++) {
            // 15 candidates, -128 through -114, starting at the smallest byte value; bytes 0 to 5
            // set.
            bytes[6] = (byte) i;
            if (sha1Prefix(bytes) == 305149309) {
                break;
            }
        }
        //7 -1237640560
        for (int i = -14; i < 3; i++) {
            // 17 candidates, -14 through 2; bytes 0 to 6 set.
            bytes[7] = (byte) i;
            if (sha1Prefix(bytes) == -1237640560) {
                break;
            }
        }
        //8 1478134884
        for (int i = -49; i < -21; i++) {
            // 28 candidates, -49 through -22; bytes 0 to 7 set.
            bytes[8] = (byte) i;
            if (sha1Prefix(bytes) == 1478134884) {
                break;
            }
        }
        //9 1697454299
        for (int i = -117; i < -98; i++) {
            // 19 candidates, -117 through -99; bytes 0 to 8 set.
            bytes[9] = (byte) i;
            if (sha1Prefix(bytes) == 1697454299) {
                break;
            }
        }
        //10 1356099005
        for (int i = -128; i < -117; i++) {
            // 11 candidates, -128 through -118; bytes 0 to 9 set.
            bytes[10] = (byte) i;
            if (sha1Prefix(bytes) == 1356099005) {
                break;
            }
        }
        //11 534790227
        for (int i = -97; i < -80; i++) {
            // 17 candidates, -97 through -81; bytes 0 to 10 set.
            bytes[11] = (byte) i;
            if (sha1Prefix(bytes) == 534790227) {
                break;
            }
        }
        //12 -165999552
        for (int i = -82; i < -76; i++) {
            // 6 candidates, -82 through -77; bytes 0 to 11 set.
            bytes[12] = (byte) i;
            if (sha1Prefix(bytes) == -165999552) {
                break;
            }
        }
        //13 -1380019689
        for (int i = -112; i < -96; i++) {
            // 16 candidates, -112 through -97; bytes 0 to 12 set.
            bytes[13] = (byte) i;
            if (sha1Prefix(bytes) == -1380019689) {
                break;
            }
        }
        //14 -728011579
        for (int i = 111; i < 118; i++) {
            // 7 candidates, 111 through 117; bytes 0 to 13 set.
            bytes[14] = (byte) i;
            if (sha1Prefix(bytes) == -728011579) {
                break;
            }
        }
        //15 -506460910
        for (int i = -35; i < -17; i++) {
            // 18 candidates, -35 through -18; bytes 0 to 14 set.
            bytes[15] = (byte) i;
            if (sha1Prefix(bytes) == -506460910) {
                break;
            }
        }
        //16 1339977123
        for (int i = -30; i < -16; i++) {
            // 14 candidates, -30 through -17; bytes 0 to 15 set.
            bytes[16] = (byte) i;
            if (sha1Prefix(bytes) == 1339977123) {
                break;
            }
        }
        //17 1746936308
        for (int i = -60; i < -42; i++) {
            // 18 candidates, -60 through -43; bytes 0 to 16 set.
            bytes[17] = (byte) i;
            if (sha1Prefix(bytes) == 1746936308) {
                break;
            }
        }
        //18 124627280
        for (int i = -108; i < -104; i++) {
            // 4 candidates, -108 through -105; bytes 0 to 17 set.
            bytes[18] = (byte) i;
            if (sha1Prefix(bytes) == 124627280) {
                break;
            }
        }
        //19 2013698196
        for (int i = 58; i < 84; i++) {
            // 26 candidates, 58 through 83; bytes 0 to 18 set.
            bytes[19] = (byte) i;
            if (sha1Prefix(bytes) == 2013698196) {
                break;
            }
        }
        //20 -529301920
        for (int i = 33; i < 56; i++) {
            // 23 candidates, 33 through 55; bytes 0 to 19 set.
            bytes[20] = (byte) i;
            if (sha1Prefix(bytes) == -529301920) {
                break;
            }
        }
        //21 -390215212
        for (int i = -104; i < -76; i++) {
            // 28 candidates, -104 through -77; bytes 0 to 20 set.
            bytes[21] = (byte) i;
            if (sha1Prefix(bytes) == -390215212) {
                break;
            }
        }
        //22 664324032
        for (int i = 98; i < 108; i++) {
            // 10 candidates, 98 through 107; bytes 0 to 21 set.
            bytes[22] = (byte) i;
            if (sha1Prefix(bytes) == 664324032) {
                break;
            }
        }
        //23 607147434
        for (int i = -14; i < -1; i++) {
            // 13 candidates, -14 through -2; bytes 0 to 22 set.
            bytes[23] = (byte) i;
            if (sha1Prefix(bytes) == 607147434) {
                break;
            }
        }
        //24 -2084174103
        for (int i = -37; i < -22; i++) {
            // 15 candidates, -37 through -23; bytes 0 to 23 set.
            bytes[24] = (byte) i;
            if (sha1Prefix(bytes) == -2084174103) {
                break;
            }
        }
        //25 -1763745415
        for (int i = 79; i < 96; i++) {
            // 17 candidates, 79 through 95; bytes 0 to 24 set.
            bytes[25] = (byte) i;
            if (sha1Prefix(bytes) == -1763745415) {
                break;
            }
        }
        //26 593990954
        for (int i = -86; i < -79; i++) {
            // 7 candidates, -86 through -80; bytes 0 to 25 set.
            bytes[26] = (byte) i;
            if (sha1Prefix(bytes) == 593990954) {
                break;
            }
        }
        //27 78960746
        for (int i = -70; i < -63; i++) {
            // 7 candidates, -70 through -64; bytes 0 to 26 set.
            bytes[27] = (byte) i;
            if (sha1Prefix(bytes) == 78960746) {
                break;
            }
        }
        //28 -1859759782
        for (int i = 23; i < 29; i++) {
            // 6 candidates, 23 through 28; bytes 0 to 27 set.
            bytes[28] = (byte) i;
            if (sha1Prefix(bytes) == -1859759782) {
                break;
            }
        }
        //29 -1601823845
        for (int i = 38; i < 63; i++) {
            // 25 candidates, 38 through 62; bytes 0 to 28 set.
            bytes[29] = (byte) i;
            if (sha1Prefix(bytes) == -1601823845) {
                break;
            }
        }
        //30 1725556558
        for (int i = 23; i < 37; i++) {
            // 14 candidates, 23 through 36; bytes 0 to 29 set.
            bytes[30] = (byte) i;
            if (sha1Prefix(bytes) == 1725556558) {
                break;
            }
        }
        //31 -305906954
        for (int i = -19; i < 1; i++) {
            // 20 candidates, -19 through 0; bytes 0 to 30 set.
            bytes[31] = (byte) i;
            if (sha1Prefix(bytes) == -305906954) {
                break;
            }
        }
        //32 303556215
        for (int i = 69; i < 94; i++) {
            // 25 candidates, 69 through 93; bytes 0 to 31 set.
            bytes[32] = (byte) i;
            if (sha1Prefix(bytes) == 303556215) {
                break;
            }
        }
        //33 1897740150
        for (int i = 42; i < 59; i++) {
            // 17 candidates, 42 through 58; bytes 0 to 32 set.
            bytes[33] = (byte) i;
            if (sha1Prefix(bytes) == 1897740150) {
                break;
            }
        }
        //34 -1676826480
        for (int i = 46; i < 61; i++) {
            // 15 candidates, 46 through 60; bytes 0 to 33 set.
            bytes[34] = (byte) i;
            if (sha1Prefix(bytes) == -1676826480) {
                break;
            }
        }
        //35 -1131378569
        for (int i = 72; i < 85; i++) {
            // 13 candidates, 72 through 84; bytes 0 to 34 set.
            bytes[35] = (byte) i;
            if (sha1Prefix(bytes) == -1131378569) {
                break;
            }
        }
        //36 -1545943861
        for (int i = 67; i < 88; i++) {
            // 21 candidates, 67 through 87; bytes 0 to 35 set.
            bytes[36] = (byte) i;
            if (sha1Prefix(bytes) == -1545943861) {
                break;
            }
        }
        //37 1963671102
        for (int i = -112; i < -100; i++) {
            // 12 candidates, -112 through -101; bytes 0 to 36 set.
            bytes[37] = (byte) i;
            if (sha1Prefix(bytes) == 1963671102) {
                break;
            }
        }
        //38 1888299288
        for (int i = -30; i < -6; i++) {
            // 24 candidates, -30 through -7; bytes 0 to 37 set.
            bytes[38] = (byte) i;
            if (sha1Prefix(bytes) == 1888299288) {
                break;
            }
        }
        //39 -1694999276
        for (int i = -128; i < -113; i++) {
            // 15 candidates, -128 through -114; bytes 0 to 38 set.
            bytes[39] = (byte) i;
            if (sha1Prefix(bytes) == -1694999276) {
                break;
            }
        }
        //40 352678270
        for (int i = -104; i < -91; i++) {
            // 13 candidates, -104 through -92; bytes 0 to 39 set.
            bytes[40] = (byte) i;
            if (sha1Prefix(bytes) == 352678270) {
                break;
            }
        }
        //41 869275164
        for (int i = 21; i < 37; i++) {
            // 16 candidates, 21 through 36; bytes 0 to 40 set.
            bytes[41] = (byte) i;
            if (sha1Prefix(bytes) == 869275164) {
                break;
            }
        }
        //42 820797558
        for (int i = 2; i < 14; i++) {
            // 12 candidates, 2 through 13; bytes 0 to 41 set.
            bytes[42] = (byte) i;
            if (sha1Prefix(bytes) == 820797558) {
                break;
            }
        }
        //43 -522542017
        for (int i = 100; i < 111; i++) {
            // 11 candidates, 100 through 110; bytes 0 to 42 set.
            bytes[43] = (byte) i;
            if (sha1Prefix(bytes) == -522542017) {
                break;
            }
        }
        //44 -1332278501
        for (int i = -12; i < -5; i++) {
            // 7 candidates, -12 through -6; bytes 0 to 43 set.
            bytes[44] = (byte) i;
            if (sha1Prefix(bytes) == -1332278501) {
                break;
            }
        }
        //45 1479974253
        for (int i = -72; i < -57; i++) {
            // 15 candidates, -72 through -58; bytes 0 to 44 set.
            bytes[45] = (byte) i;
            if (sha1Prefix(bytes) == 1479974253) {
                break;
            }
        }
        //46 453428892
        for (int i = -89; i < -71; i++) {
            // 18 candidates, -89 through -72; bytes 0 to 45 set.
            bytes[46] = (byte) i;
            if (sha1Prefix(bytes) == 453428892) {
                break;
            }
        }
        //47 -1912338249
        for (int i = 34; i < 60; i++) {
            // 26 candidates, 34 through 59; bytes 0 to 46 set.
            bytes[47] = (byte) i;
            if (sha1Prefix(bytes) == -1912338249) {
                break;
            }
        }
        //48 -835764802
        for (int i = -128; i < -114; i++) {
            // 14 candidates, -128 through -115; bytes 0 to 47 set.
            bytes[48] = (byte) i;
            if (sha1Prefix(bytes) == -835764802) {
                break;
            }
        }
        //49 -145443318
        for (int i = -6; i < 3; i++) {
            // 9 candidates, -6 through 2; bytes 0 to 48 set.
            bytes[49] = (byte) i;
            if (sha1Prefix(bytes) == -145443318) {
                break;
            }
        }
        //50 -2085666813
        for (int i = 34; i < 43; i++) {
            // 9 candidates, 34 through 42; bytes 0 to 49 set.
            bytes[50] = (byte) i;
            if (sha1Prefix(bytes) == -2085666813) {
                break;
            }
        }
        //51 1593677796
        for (int i = -98; i < -77; i++) {
            // 21 candidates, -98 through -78; bytes 0 to 50 set.
            bytes[51] = (byte) i;
            if (sha1Prefix(bytes) == 1593677796) {
                break;
            }
        }
        //52 -1736303058
        for (int i = -74; i < -64; i++) {
            // 10 candidates, -74 through -65; bytes 0 to 51 set.
            bytes[52] = (byte) i;
            if (sha1Prefix(bytes) == -1736303058) {
                break;
            }
        }
        //53 -633358050
        for (int i = -43; i < -35; i++) {
            // 8 candidates, -43 through -36; bytes 0 to 52 set.
            bytes[53] = (byte) i;
            if (sha1Prefix(bytes) == -633358050) {
                break;
            }
        }
        //54 248325330
        for (int i = -128; i < -123; i++) {
            // 5 candidates, -128 through -124; bytes 0 to 53 set.
            bytes[54] = (byte) i;
            if (sha1Prefix(bytes) == 248325330) {
                break;
            }
        }
        //55 -402747782
        for (int i = 65; i < 80; i++) {
            // 15 candidates, 65 through 79; bytes 0 to 54 set.
            bytes[55] = (byte) i;
            if (sha1Prefix(bytes) == -402747782) {
                break;
            }
        }
        //56 1310752503
        for (int i = -95; i < -81; i++) {
            // 14 candidates, -95 through -82; bytes 0 to 55 set.
            bytes[56] = (byte) i;
            if (sha1Prefix(bytes) == 1310752503) {
                break;
            }
        }
        //57 -1549295841
        for (int i = -118; i < -107; i++) {
            // 11 candidates, -118 through -108; bytes 0 to 56 set.
            bytes[57] = (byte) i;
            if (sha1Prefix(bytes) == -1549295841) {
                break;
            }
        }
        //58 -793103898
        for (int i = 72; i < 97; i++) {
            // 25 candidates, 72 through 96; bytes 0 to 57 set.
            bytes[58] = (byte) i;
            if (sha1Prefix(bytes) == -793103898) {
                break;
            }
        }
        //59 -901935572
        for (int i = 72; i < 93; i++) {
            // 21 candidates, 72 through 92; bytes 0 to 58 set.
            bytes[59] = (byte) i;
            if (sha1Prefix(bytes) == -901935572) {
                break;
            }
        }
        //60 2137099890
        for (int i = 16; i < 26; i++) {
            // 10 candidates, 16 through 25; bytes 0 to 59 set.
            bytes[60] = (byte) i;
            if (sha1Prefix(bytes) == 2137099890) {
                break;
            }
        }
        //61 662797598
        for (int i = -122; i < -111; i++) {
            // 11 candidates, -122 through -112; bytes 0 to 60 set.
            bytes[61] = (byte) i;
            if (sha1Prefix(bytes) == 662797598) {
                break;
            }
        }
        //62 -519266113
        for (int i = 40; i < 45; i++) {
            // 5 candidates, 40 through 44; bytes 0 to 61 set.
            bytes[62] = (byte) i;
            if (sha1Prefix(bytes) == -519266113) {
                break;
            }
        }
        //63 -1948664948
        for (int i = -38; i < -25; i++) {
            // 13 candidates, -38 through -26; bytes 0 to 62 set.
            bytes[63] = (byte) i;
            if (sha1Prefix(bytes) == -1948664948) {
                break;
            }
        }
        //64 1617199069
        for (int i = -38; i < -28; i++) {
            // 10 candidates, -38 through -29; bytes 0 to 63 set.
            bytes[64] = (byte) i;
            if (sha1Prefix(bytes) == 1617199069) {
                break;
            }
        }
        //65 -1551191549
        for (int i = -114; i < -87; i++) {
            // 27 candidates, -114 through -88; bytes 0 to 64 set.
            bytes[65] = (byte) i;
            if (sha1Prefix(bytes) == -1551191549) {
                break;
            }
        }
        //66 -624459214
        for (int i = 119; i < 128; i++) {
            // 9 candidates, 119 through 127, ending at the largest byte value; bytes 0 to 65 set.
            bytes[66] = (byte) i;
            if (sha1Prefix(bytes) == -624459214) {
                break;
            }
        }
        //67 -386939703
        for (int i = 47; i < 62; i++) {
            // 15 candidates, 47 through 61; bytes 0 to 66 set.
            bytes[67] = (byte) i;
            if (sha1Prefix(bytes) == -386939703) {
                break;
            }
        }
        //68 295673095
        for (int i = 105; i < 124; i++) {
            // 19 candidates, 105 through 123; bytes 0 to 67 set.
            bytes[68] = (byte) i;
            if (sha1Prefix(bytes) == 295673095) {
                break;
            }
        }
        //69 1657249861
        for (int i = -99; i < -74; i++) {
            // 25 candidates, -99 through -75; bytes 0 to 68 set.
            bytes[69] = (byte) i;
            if (sha1Prefix(bytes) == 1657249861) {
                break;
            }
        }
        //70 1157955458
        for (int i = -104; i < -86; i++) {
            // 18 candidates, -104 through -87; bytes 0 to 69 set.
            bytes[70] = (byte) i;
            if (sha1Prefix(bytes) == 1157955458) {
                break;
            }
        }
        //71 455243113
        for (int i = -67; i < -57; i++) {
            // 10 candidates, -67 through -58; bytes 0 to 70 set.
            bytes[71] = (byte) i;
            if (sha1Prefix(bytes) == 455243113) {
                break;
            }
        }
        //72 1187353029
        for (int i = 108; i < 122; i++) {
            // 14 candidates, 108 through 121; bytes 0 to 71 set.
            bytes[72] = (byte) i;
            if (sha1Prefix(bytes) == 1187353029) {
                break;
            }
        }
        //73 -2035585328
        for (int i = 9; i < 31; i++) {
            // 22 candidates, 9 through 30; bytes 0 to 72 set.
            bytes[73] = (byte) i;
            if (sha1Prefix(bytes) == -2035585328) {
                break;
            }
        }
        //74 1870265436
        for (int i = 50; i < 69; i++) {
            // 19 candidates, 50 through 68; bytes 0 to 73 set.
            bytes[74] = (byte) i;
            if (sha1Prefix(bytes) == 1870265436) {
                break;
            }
        }
        //75 -2140761855
        for (int i = -1; i < 16; i++) {
            // 17 candidates, -1 through 15; bytes 0 to 74 set.
            bytes[75] = (byte) i;
            if (sha1Prefix(bytes) == -2140761855) {
                break;
            }
        }
        //76 -1704263380
        for (int i = 123; i < 128; i++) {
            // 5 candidates, 123 through 127; bytes 0 to 75 set.
            bytes[76] = (byte) i;
            if (sha1Prefix(bytes) == -1704263380) {
                break;
            }
        }
        //77 -2092535904
        for (int i = 56; i < 75; i++) {
            // 19 candidates, 56 through 74; bytes 0 to 76 set.
            bytes[77] = (byte) i;
            if (sha1Prefix(bytes) == -2092535904) {
                break;
            }
        }
        //78 -803758737
        for (int i = 16; i < 29; i++) {
            // 13 candidates, 16 through 28; bytes 0 to 77 set.
            bytes[78] = (byte) i;
            if (sha1Prefix(bytes) == -803758737) {
                break;
            }
        }
        //79 -1386343428
        for (int i = 114; i < 128; i++) {
            // 14 candidates, 114 through 127; bytes 0 to 78 set.
            bytes[79] = (byte) i;
            if (sha1Prefix(bytes) == -1386343428) {
                break;
            }
        }
        //80 891928174
        for (int i = 69; i < 89; i++) {
            // 20 candidates, 69 through 88; bytes 0 to 79 set.
            bytes[80] = (byte) i;
            if (sha1Prefix(bytes) == 891928174) {
                break;
            }
        }
        //81 1725790067
        for (int i = -17; i < 2; i++) {
            // 19 candidates, -17 through 1; bytes 0 to 80 set.
            bytes[81] = (byte) i;
            if (sha1Prefix(bytes) == 1725790067) {
                break;
            }
        }
        //82 -910880450
        for (int i = 97; i < 122; i++) {
            // 25 candidates, 97 through 121; bytes 0 to 81 set.
            bytes[82] = (byte) i;
            if (sha1Prefix(bytes) == -910880450) {
                break;
            }
        }
        //83 719577764
        for (int i = -125; i < -102; i++) {
            // 23 candidates, -125 through -103; bytes 0 to 82 set.
            bytes[83] = (byte) i;
            if (sha1Prefix(bytes) == 719577764) {
                break;
            }
        }
        //84 517118502
        for (int i = 119; i < 128; i++) {
            // 9 candidates, 119 through 127; bytes 0 to 83 set.
            bytes[84] = (byte) i;
            if (sha1Prefix(bytes) == 517118502) {
                break;
            }
        }
        //85 -1130566416
        for (int i = 115; i < 128; i++) {
            // 13 candidates, 115 through 127; bytes 0 to 84 set.
            bytes[85] = (byte) i;
            if (sha1Prefix(bytes) == -1130566416) {
                break;
            }
        }
        //86 1490246357
        for (int i = -34; i < -18; i++) {
            // 16 candidates, -34 through -19; bytes 0 to 85 set.
            bytes[86] = (byte) i;
            if (sha1Prefix(bytes) == 1490246357) {
                break;
            }
        }
        //87 725393612
        for (int i = -38; i < -22; i++) {
            // 16 candidates, -38 through -23; bytes 0 to 86 set.
            bytes[87] = (byte) i;
            if (sha1Prefix(bytes) == 725393612) {
                break;
            }
        }
        //88 1423890400
        for (int i = -4; i < 6; i++) {
            // 10 candidates, -4 through 5; bytes 0 to 87 set.
            bytes[88] = (byte) i;
            if (sha1Prefix(bytes) == 1423890400) {
                break;
            }
        }
        //89 1665022128
        for (int i = -113; i < -100; i++) {
            // 13 candidates, -113 through -101; bytes 0 to 88 set.
            bytes[89] = (byte) i;
            if (sha1Prefix(bytes) == 1665022128) {
                break;
            }
        }
        //90 -701774135
        for (int i = -36; i < -15; i++) {
            // 21 candidates, -36 through -16; bytes 0 to 89 set.
            bytes[90] = (byte) i;
            if (sha1Prefix(bytes) == -701774135) {
                break;
            }
        }
        //91 1695825553
        for (int i = -25; i < -6; i++) {
            // 19 candidates, -25 through -7; bytes 0 to 90 set.
            bytes[91] = (byte) i;
            if (sha1Prefix(bytes) == 1695825553) {
                break;
            }
        }
        //92 -1182222584
        for (int i = 39; i < 44; i++) {
            // 5 candidates, 39 through 43; bytes 0 to 91 set.
            bytes[92] = (byte) i;
            if (sha1Prefix(bytes) == -1182222584) {
                break;
            }
        }
        //93 -1401631788
        for (int i = -111; i < -96; i++) {
            // 15 candidates, -111 through -97; bytes 0 to 92 set.
            bytes[93] = (byte) i;
            if (sha1Prefix(bytes) == -1401631788) {
                break;
            }
        }
        //94 127851602
        for (int i = 40; i < 59; i++) {
            // 19 candidates, 40 through 58; bytes 0 to 93 set.
            bytes[94] = (byte) i;
            if (sha1Prefix(bytes) == 127851602) {
                break;
            }
        }
        //95 1535401870
        for (int i = 69; i < 89; i++) {
            // 20 candidates, 69 through 88; bytes 0 to 94 set.
            bytes[95] = (byte) i;
            if (sha1Prefix(bytes) == 1535401870) {
                break;
            }
        }
        //96 147133481
        for (int i = 8; i < 17; i++) {
            // 9 candidates, 8 through 16; bytes 0 to 95 set.
            bytes[96] = (byte) i;
            if (sha1Prefix(bytes) == 147133481) {
                break;
            }
        }
        //97 190252917
        for (int i = -69; i < -47; i++) {
            // 22 candidates, -69 through -48; bytes 0 to 96 set.
            bytes[97] = (byte) i;
            if (sha1Prefix(bytes) == 190252917) {
                break;
            }
        }
        //98 -607910178
        for (int i = -23; i < -9; i++) {
            // 14 candidates, -23 through -10; bytes 0 to 97 set.
            bytes[98] = (byte) i;
            if (sha1Prefix(bytes) == -607910178) {
                break;
            }
        }
        //99 -882587432
        for (int i = 57; i < 71; i++) {
            // 14 candidates, 57 through 70; bytes 0 to 98 set.
            bytes[99] = (byte) i;
            if (sha1Prefix(bytes) == -882587432) {
                break;
            }
        }
        //100 785148537
        for (int i = 81; i < 100; i++) {
            // 19 candidates, 81 through 99; bytes 0 to 99 set.
            bytes[100] = (byte) i;
            if (sha1Prefix(bytes) == 785148537) {
                break;
            }
        }
        //101 50002471
        for (int i = -128; i < -114; i++) {
            // 14 candidates, -128 through -115; bytes 0 to 100 set.
            bytes[101] = (byte) i;
            if (sha1Prefix(bytes) == 50002471) {
                break;
            }
        }
        //102 -459801249
        for (int i = 44; i < 48; i++) {
            // 4 candidates, 44 through 47; bytes 0 to 101 set.
            bytes[102] = (byte) i;
            if (sha1Prefix(bytes) == -459801249) {
                break;
            }
        }
        //103 1372157233
        for (int i = 28; i < 37; i++) {
            // 9 candidates, 28 through 36; bytes 0 to 102 set.
            bytes[103] = (byte) i;
            if (sha1Prefix(bytes) == 1372157233) {
                break;
            }
        }
        //104 748220650
        for (int i = 74; i < 82; i++) {
            // 8 candidates, 74 through 81; bytes 0 to 103 set.
            bytes[104] = (byte) i;
            if (sha1Prefix(bytes) == 748220650) {
                break;
            }
        }
        //105 64625615
        for (int i = 54; i < 78; i++) {
            // 24 candidates, 54 through 77; bytes 0 to 104 set.
            bytes[105] = (byte) i;
            if (sha1Prefix(bytes) == 64625615) {
                break;
            }
        }
        //106 705823218
        for (int i = 103; i < 113; i++) {
            // 10 candidates, 103 through 112; bytes 0 to 105 set.
            bytes[106] = (byte) i;
            if (sha1Prefix(bytes) == 705823218) {
                break;
            }
        }
        //107 1175707074
        for (int i = 28; i < 33; i++) {
            // 5 candidates, 28 through 32; bytes 0 to 106 set.
            bytes[107] = (byte) i;
            if (sha1Prefix(bytes) == 1175707074) {
                break;
            }
        }
        //108 -1894746142
        for (int i = 34; i < 49; i++) {
            // 15 candidates, 34 through 48; bytes 0 to 107 set.
            bytes[108] = (byte) i;
            if (sha1Prefix(bytes) == -1894746142) {
                break;
            }
        }
        //109 786992786
        for (int i = 81; i < 96; i++) {
            // 15 candidates, 81 through 95; bytes 0 to 108 set.
            bytes[109] = (byte) i;
            if (sha1Prefix(bytes) == 786992786) {
                break;
            }
        }
        //110 1038319437
        for (int i = 78; i < 95; i++) {
            // 17 candidates, 78 through 94; bytes 0 to 109 set.
            bytes[110] = (byte) i;
            if (sha1Prefix(bytes) == 1038319437) {
                break;
            }
        }
        //111 1836276034
        for (int i = 107; i < 128; i++) {
            // 21 candidates, 107 through 127; bytes 0 to 110 set.
            bytes[111] = (byte) i;
            if (sha1Prefix(bytes) == 1836276034) {
                break;
            }
        }
        //112 -2041959950
        for (int i = -121; i < -104; i++) {
            // 17 candidates, -121 through -105; bytes 0 to 111 set.
            bytes[112] = (byte) i;
            if (sha1Prefix(bytes) == -2041959950) {
                break;
            }
        }
        //113 -1562871572
        for (int i = -93; i < -73; i++) {
            // 20 candidates, -93 through -74; bytes 0 to 112 set.
            bytes[113] = (byte) i;
            if (sha1Prefix(bytes) == -1562871572) {
                break;
            }
        }
        //114 1014452942
        for (int i = -40; i < -22; i++) {
            // 18 candidates, -40 through -23; bytes 0 to 113 set.
            bytes[114] = (byte) i;
            if (sha1Prefix(bytes) == 1014452942) {
                break;
            }
        }
        //115 517558151
        for (int i = -98; i < -79; i++) {
            // 19 candidates, -98 through -80; bytes 0 to 114 set.
            bytes[115] = (byte) i;
            if (sha1Prefix(bytes) == 517558151) {
                break;
            }
        }
        //116 -101891128
        for (int i = -49; i < -32; i++) {
            // 17 candidates, -49 through -33; bytes 0 to 115 set.
            bytes[116] = (byte) i;
            if (sha1Prefix(bytes) == -101891128) {
                break;
            }
        }
        //117 -903248122
        for (int i = -2; i < 18; i++) {
            // 20 candidates, -2 through 17; bytes 0 to 116 set.
            bytes[117] = (byte) i;
            if (sha1Prefix(bytes) == -903248122) {
                break;
            }
        }
        //118 -99016709
        for (int i = -23; i < -15; i++) {
            // 8 candidates, -23 through -16; bytes 0 to 117 set.
            bytes[118] = (byte) i;
            if (sha1Prefix(bytes) == -99016709) {
                break;
            }
        }
        //119 2061082209
        for (int i = -14; i < 1; i++) {
            // 15 candidates, -14 through 0; bytes 0 to 118 set.
            bytes[119] = (byte) i;
            if (sha1Prefix(bytes) == 2061082209) {
                break;
            }
        }
        //120 294499039
        for (int i = 13; i < 18; i++) {
            // 5 candidates, 13 through 17; bytes 0 to 119 set.
            bytes[120] = (byte) i;
            if (sha1Prefix(bytes) == 294499039) {
                break;
            }
        }
        //121 -190270009
        for (int i = -50; i < -34; i++) {
            // 16 candidates, -50 through -35; bytes 0 to 120 set.
            bytes[121] = (byte) i;
            if (sha1Prefix(bytes) == -190270009) {
                break;
            }
        }
        //122 1089897187
        for (int i = -77; i < -62; i++) {
            // 15 candidates, -77 through -63; bytes 0 to 121 set.
            bytes[122] = (byte) i;
            if (sha1Prefix(bytes) == 1089897187) {
                break;
            }
        }
        //123 -1093571975
        for (int i = -112; i < -106; i++) {
            // 6 candidates, -112 through -107; bytes 0 to 122 set.
            bytes[123] = (byte) i;
            if (sha1Prefix(bytes) == -1093571975) {
                break;
            }
        }
        //124 -1411908649
        for (int i = 60; i < 74; i++) {
            // 14 candidates, 60 through 73; bytes 0 to 123 set.
            bytes[124] = (byte) i;
            if (sha1Prefix(bytes) == -1411908649) {
                break;
            }
        }
        //125 2017274689
        for (int i = -14; i < 3; i++) {
            // 17 candidates, -14 through 2; bytes 0 to 124 set.
            bytes[125] = (byte) i;
            if (sha1Prefix(bytes) == 2017274689) {
                break;
            }
        }
        //126 1877110166
        for (int i = -37; i < -14; i++) {
            // 23 candidates, -37 through -15; bytes 0 to 125 set.
            bytes[126] = (byte) i;
            if (sha1Prefix(bytes) == 1877110166) {
                break;
            }
        }
        //127 382509221
        for (int i = 15; i < 25; i++) {
            // 10 candidates, 15 through 24; bytes 0 to 126 set.
            bytes[127] = (byte) i;
            if (sha1Prefix(bytes) == 382509221) {
                break;
            }
        }
        //128 -919523526
        for (int i = 74; i < 83; i++) {
            // 9 candidates, 74 through 82; bytes 0 to 127 set.
            bytes[128] = (byte) i;
            if (sha1Prefix(bytes) == -919523526) {
                break;
            }
        }
        //129 1797959007
        for (int i = -14; i < 9; i++) {
            // 23 candidates, -14 through 8; bytes 0 to 128 set.
            bytes[129] = (byte) i;
            if (sha1Prefix(bytes) == 1797959007) {
                break;
            }
        }
        //130 -227319131
        for (int i = 66; i < 73; i++) {
            // 7 candidates, 66 through 72; bytes 0 to 129 set.
            bytes[130] = (byte) i;
            if (sha1Prefix(bytes) == -227319131) {
                break;
            }
        }
        //131 -945639519
        for (int i = -80; i < -57; i++) {
            // 23 candidates, -80 through -58; bytes 0 to 130 set.
            bytes[131] = (byte) i;
            if (sha1Prefix(bytes) == -945639519) {
                break;
            }
        }
        //132 -497023948
        for (int i = 26; i < 39; i++) {
            // 13 candidates, 26 through 38; bytes 0 to 131 set.
            bytes[132] = (byte) i;
            if (sha1Prefix(bytes) == -497023948) {
                break;
            }
        }
        //133 846943840
        for (int i = 70; i < 98; i++) {
            // 28 candidates, 70 through 97; bytes 0 to 132 set.
            bytes[133] = (byte) i;
            if (sha1Prefix(bytes) == 846943840) {
                break;
            }
        }
        //134 870714155
        for (int i = -55; i < -28; i++) {
            // 27 candidates, -55 through -29; bytes 0 to 133 set.
            bytes[134] = (byte) i;
            if (sha1Prefix(bytes) == 870714155) {
                break;
            }
        }
        //135 -2008934416
        for (int i = 74; i < 87; i++) {
            // 13 candidates, 74 through 86; bytes 0 to 134 set.
            bytes[135] = (byte) i;
            if (sha1Prefix(bytes) == -2008934416) {
                break;
            }
        }
        //136 1117333731
        for (int i = 63; i < 78; i++) {
            // 15 candidates, 63 through 77; bytes 0 to 135 set.
            bytes[136] = (byte) i;
            if (sha1Prefix(bytes) == 1117333731) {
                break;
            }
        }
        //137 -1586588544
        for (int i = -71; i < -57; i++) {
            // 14 candidates, -71 through -58; bytes 0 to 136 set.
            bytes[137] = (byte) i;
            if (sha1Prefix(bytes) == -1586588544) {
                break;
            }
        }
        //138 -1529968489
        for (int i = 125; i < 128; i++) {
            // 3 candidates, 125 through 127; bytes 0 to 137 set.
            bytes[138] = (byte) i;
            if (sha1Prefix(bytes) == -1529968489) {
                break;
            }
        }
        //139 -1231768783
        for (int i = -82; i < -73; i++) {
            // 9 candidates, -82 through -74; bytes 0 to 138 set.
            bytes[139] = (byte) i;
            if (sha1Prefix(bytes) == -1231768783) {
                break;
            }
        }
        //140 637322363
        for (int i = 54; i < 67; i++) {
            // 13 candidates, 54 through 66; bytes 0 to 139 set.
            bytes[140] = (byte) i;
            if (sha1Prefix(bytes) == 637322363) {
                break;
            }
        }
        //141 1870675835
        for (int i = -62; i < -54; i++) {
            // 8 candidates, -62 through -55; bytes 0 to 140 set.
            bytes[141] = (byte) i;
            if (sha1Prefix(bytes) == 1870675835) {
                break;
            }
        }
        //142 -241986348
        for (int i = -56; i < -54; i++) {
            // 2 candidates, -56 and -55; if neither matches, the slot ends as -55. Bytes 0 to 141
            // set.
            bytes[142] = (byte) i;
            if (sha1Prefix(bytes) == -241986348) {
                break;
            }
        }
        //143 1428975296
        for (int i = -1; i < 30; i++) {
            // 31 candidates, -1 through 29; bytes 0 to 142 set.
            bytes[143] = (byte) i;
            if (sha1Prefix(bytes) == 1428975296) {
                break;
            }
        }
        //144 -1349813996
        for (int i = -88; i < -74; i++) {
            // 14 candidates, -88 through -75; bytes 0 to 143 set.
            bytes[144] = (byte) i;
            if (sha1Prefix(bytes) == -1349813996) {
                break;
            }
        }
        //145 -1691049547
        for (int i = -66; i < -61; i++) {
            // 5 candidates, -66 through -62; bytes 0 to 144 set.
            bytes[145] = (byte) i;
            if (sha1Prefix(bytes) == -1691049547) {
                break;
            }
        }
        //146 -965906254
        for (int i = -37; i < -20; i++) {
            // 17 candidates, -37 through -21; bytes 0 to 145 set.
            bytes[146] = (byte) i;
            if (sha1Prefix(bytes) == -965906254) {
                break;
            }
        }
        //147 2146977796
        for (int i = -44; i < -39; i++) {
            // 5 candidates, -44 through -40; bytes 0 to 146 set.
            bytes[147] = (byte) i;
            if (sha1Prefix(bytes) == 2146977796) {
                break;
            }
        }
        //148 1178320323
        for (int i = 29; i < 51; i++) {
            // 22 candidates, 29 through 50; bytes 0 to 147 set.
            bytes[148] = (byte) i;
            if (sha1Prefix(bytes) == 1178320323) {
                break;
            }
        }
        //149 955693500
        for (int i = -96; i < -87; i++) {
            // 9 candidates, -96 through -88; bytes 0 to 148 set.
            bytes[149] = (byte) i;
            if (sha1Prefix(bytes) == 955693500) {
                break;
            }
        }
        //150 -607568521
        for (int i = -42; i < -18; i++) {
            // 24 candidates, -42 through -19; bytes 0 to 149 set.
            bytes[150] = (byte) i;
            if (sha1Prefix(bytes) == -607568521) {
                break;
            }
        }
        //151 -968133227
        for (int i = -85; i < -71; i++) {
            // 14 candidates, -85 through -72; bytes 0 to 150 set.
            bytes[151] = (byte) i;
            if (sha1Prefix(bytes) == -968133227) {
                break;
            }
        }
        //152 -701180179
        for (int i = -28; i < -8; i++) {
            // 20 candidates, -28 through -9; bytes 0 to 151 set.
            bytes[152] = (byte) i;
            if (sha1Prefix(bytes) == -701180179) {
                break;
            }
        }
        //153 -548617765
        for (int i = 83; i < 104; i++) {
            // 21 candidates, 83 through 103; bytes 0 to 152 set.
            bytes[153] = (byte) i;
            if (sha1Prefix(bytes) == -548617765) {
                break;
            }
        }
        //154 1245410467
        for (int i = 99; i < 117; i++) {
            // 18 candidates, 99 through 116; bytes 0 to 153 set.
            bytes[154] = (byte) i;
            if (sha1Prefix(bytes) == 1245410467) {
                break;
            }
        }
        //155 -1115820140
        for (int i = -3; i < 13; i++) {
            // 16 candidates, -3 through 12; bytes 0 to 154 set.
            bytes[155] = (byte) i;
            if (sha1Prefix(bytes) == -1115820140) {
                break;
            }
        }
        //156 1522299059
        for (int i = 20; i < 38; i++) {
            // 18 candidates, 20 through 37; bytes 0 to 155 set.
            bytes[156] = (byte) i;
            if (sha1Prefix(bytes) == 1522299059) {
                break;
            }
        }
        //157 -460317167
        for (int i = 84; i < 101; i++) {
            // 17 candidates, 84 through 100; bytes 0 to 156 set.
            bytes[157] = (byte) i;
            if (sha1Prefix(bytes) == -460317167) {
                break;
            }
        }
        //158 -620381638
        for (int i = 84; i < 104; i++) {
            // 20 candidates, 84 through 103; bytes 0 to 157 set.
            bytes[158] = (byte) i;
            if (sha1Prefix(bytes) == -620381638) {
                break;
            }
        }
        //159 1963409387
        for (int i = -108; i < -91; i++) {
            // 17 candidates, -108 through -92; bytes 0 to 158 set.
            bytes[159] = (byte) i;
            if (sha1Prefix(bytes) == 1963409387) {
                break;
            }
        }
        //160 2110927205
        for (int i = 117; i < 125; i++) {
            // 8 candidates, 117 through 124; bytes 0 to 159 set.
            bytes[160] = (byte) i;
            if (sha1Prefix(bytes) == 2110927205) {
                break;
            }
        }
        //161 -512204505
        for (int i = -59; i < -33; i++) {
            // 26 candidates, -59 through -34; bytes 0 to 160 set.
            bytes[161] = (byte) i;
            if (sha1Prefix(bytes) == -512204505) {
                break;
            }
        }
        //162 -428242327
        for (int i = -93; i < -80; i++) {
            // 13 candidates, -93 through -81; bytes 0 to 161 set.
            bytes[162] = (byte) i;
            if (sha1Prefix(bytes) == -428242327) {
                break;
            }
        }
        //163 -576807834
        for (int i = -71; i < -57; i++) {
            // 14 candidates, -71 through -58; bytes 0 to 162 set.
            bytes[163] = (byte) i;
            if (sha1Prefix(bytes) == -576807834) {
                break;
            }
        }
        //164 -1122498233
        for (int i = 50; i < 64; i++) {
            // 14 candidates, 50 through 63; bytes 0 to 163 set.
            bytes[164] = (byte) i;
            if (sha1Prefix(bytes) == -1122498233) {
                break;
            }
        }
        //165 6507901
        for (int i = 65; i < 75; i++) {
            // 10 candidates, 65 through 74; bytes 0 to 164 set.
            bytes[165] = (byte) i;
            if (sha1Prefix(bytes) == 6507901) {
                break;
            }
        }
        //166 -1204610866
        for (int i = -105; i < -95; i++) {
            // 10 candidates, -105 through -96; bytes 0 to 165 set.
            bytes[166] = (byte) i;
            if (sha1Prefix(bytes) == -1204610866) {
                break;
            }
        }
        //167 374938592
        for (int i = 68; i < 91; i++) {
            // 23 candidates, 68 through 90; bytes 0 to 166 set.
            bytes[167] = (byte) i;
            if (sha1Prefix(bytes) == 374938592) {
                break;
            }
        }
        //168 1784539318
        for (int i = -103; i < -97; i++) {
            // 6 candidates, -103 through -98; bytes 0 to 167 set.
            bytes[168] = (byte) i;
            if (sha1Prefix(bytes) == 1784539318) {
                break;
            }
        }
        //169 -1339828481
        for (int i = 99; i < 120; i++) {
            // 21 candidates, 99 through 119; bytes 0 to 168 set.
            bytes[169] = (byte) i;
            if (sha1Prefix(bytes) == -1339828481) {
                break;
            }
        }
        //170 2131914642
        for (int i = 48; i < 57; i++) {
            // 9 candidates, 48 through 56; bytes 0 to 169 set.
            bytes[170] = (byte) i;
            if (sha1Prefix(bytes) == 2131914642) {
                break;
            }
        }
        //171 1531873412
        for (int i = 71; i < 92; i++) {
            // 21 candidates, 71 through 91; bytes 0 to 170 set.
            bytes[171] = (byte) i;
            if (sha1Prefix(bytes) == 1531873412) {
                break;
            }
        }
        //172 -260864426
        for (int i = -91; i < -65; i++) {
            // 26 candidates, -91 through -66; bytes 0 to 171 set.
            bytes[172] = (byte) i;
            if (sha1Prefix(bytes) == -260864426) {
                break;
            }
        }
        //173 -643430258
        for (int i = 94; i < 112; i++) {
            // 18 candidates, 94 through 111; bytes 0 to 172 set.
            bytes[173] = (byte) i;
            if (sha1Prefix(bytes) == -643430258) {
                break;
            }
        }
        //174 -1536623925
        for (int i = 75; i < 100; i++) {
            // 25 candidates, 75 through 99; bytes 0 to 173 set.
            bytes[174] = (byte) i;
            if (sha1Prefix(bytes) == -1536623925) {
                break;
            }
        }
        //175 -76938445
        for (int i = -7; i < 7; i++) {
            // 14 candidates, -7 through 6; bytes 0 to 174 set.
            bytes[175] = (byte) i;
            if (sha1Prefix(bytes) == -76938445) {
                break;
            }
        }
        //176 -1515377026
        for (int i = 88; i < 112; i++) {
            // 24 candidates, 88 through 111; bytes 0 to 175 set.
            bytes[176] = (byte) i;
            if (sha1Prefix(bytes) == -1515377026) {
                break;
            }
        }
        //177 1878623457
        for (int i = -60; i < -50; i++) {
            // 10 candidates, -60 through -51; bytes 0 to 176 set.
            bytes[177] = (byte) i;
            if (sha1Prefix(bytes) == 1878623457) {
                break;
            }
        }
        //178 1393456335
        for (int i = 52; i < 57; i++) {
            // 5 candidates, 52 through 56; bytes 0 to 177 set.
            bytes[178] = (byte) i;
            if (sha1Prefix(bytes) == 1393456335) {
                break;
            }
        }
        //179 -1328707029
        for (int i = -128; i < -115; i++) {
            // 13 candidates, -128 through -116; bytes 0 to 178 set.
            bytes[179] = (byte) i;
            if (sha1Prefix(bytes) == -1328707029) {
                break;
            }
        }
        //180 -803720453
        for (int i = 106; i < 114; i++) {
            // 8 candidates, 106 through 113; bytes 0 to 179 set.
            bytes[180] = (byte) i;
            if (sha1Prefix(bytes) == -803720453) {
                break;
            }
        }
        //181 1353839860
        for (int i = -50; i < -39; i++) {
            // 11 candidates, -50 through -40; bytes 0 to 180 set.
            bytes[181] = (byte) i;
            if (sha1Prefix(bytes) == 1353839860) {
                break;
            }
        }
        //182 -146570843
        for (int i = -115; i < -89; i++) {
            // 26 candidates, -115 through -90; bytes 0 to 181 set.
            bytes[182] = (byte) i;
            if (sha1Prefix(bytes) == -146570843) {
                break;
            }
        }
        //183 287396743
        for (int i = -66; i < -49; i++) {
            // 17 candidates, -66 through -50; bytes 0 to 182 set.
            bytes[183] = (byte) i;
            if (sha1Prefix(bytes) == 287396743) {
                break;
            }
        }
        //184 -1995218112
        for (int i = 41; i < 59; i++) {
            // 18 candidates, 41 through 58; bytes 0 to 183 set.
            bytes[184] = (byte) i;
            if (sha1Prefix(bytes) == -1995218112) {
                break;
            }
        }
        //185 -329280629
        for (int i = -26; i < -9; i++) {
            // 17 candidates, -26 through -10; bytes 0 to 184 set.
            bytes[185] = (byte) i;
            if (sha1Prefix(bytes) == -329280629) {
                break;
            }
        }
        //186 -1849054982
        for (int i = -45; i < -36; i++) {
            // 9 candidates, -45 through -37; bytes 0 to 185 set.
            bytes[186] = (byte) i;
            if (sha1Prefix(bytes) == -1849054982) {
                break;
            }
        }
        //187 1962381715
        for (int i = -90; i < -85; i++) {
            // 5 candidates, -90 through -86; bytes 0 to 186 set.
            bytes[187] = (byte) i;
            if (sha1Prefix(bytes) == 1962381715) {
                break;
            }
        }
        //188 -1423326095
        for (int i = 14; i < 18; i++) {
            // 4 candidates, 14 through 17; bytes 0 to 187 set.
            bytes[188] = (byte) i;
            if (sha1Prefix(bytes) == -1423326095) {
                break;
            }
        }
        //189 -1035582771
        for (int i = 52; i < 78; i++) {
            // 26 candidates, 52 through 77; bytes 0 to 188 set.
            bytes[189] = (byte) i;
            if (sha1Prefix(bytes) == -1035582771) {
                break;
            }
        }
        //190 1801498810
        for (int i = -128; i < -121; i++) {
            // 7 candidates, -128 through -122; bytes 0 to 189 set.
            bytes[190] = (byte) i;
            if (sha1Prefix(bytes) == 1801498810) {
                break;
            }
        }
        //191 -1481725155
        for (int i = 52; i < 66; i++) {
            // 14 candidates, 52 through 65; bytes 0 to 190 set.
            bytes[191] = (byte) i;
            if (sha1Prefix(bytes) == -1481725155) {
                break;
            }
        }
        //192 1312333436
        for (int i = 108; i < 126; i++) {
            // 18 candidates, 108 through 125; bytes 0 to 191 set.
            bytes[192] = (byte) i;
            if (sha1Prefix(bytes) == 1312333436) {
                break;
            }
        }
        //193 672187455
        for (int i = -13; i < 6; i++) {
            // 19 candidates, -13 through 5; bytes 0 to 192 set.
            bytes[193] = (byte) i;
            if (sha1Prefix(bytes) == 672187455) {
                break;
            }
        }
        //194 -648821595
        for (int i = -24; i < -9; i++) {
            // 15 candidates, -24 through -10; bytes 0 to 193 set.
            bytes[194] = (byte) i;
            if (sha1Prefix(bytes) == -648821595) {
                break;
            }
        }
        //195 -844505785
        for (int i = -124; i < -100; i++) {
            // 24 candidates, -124 through -101; bytes 0 to 194 set.
            bytes[195] = (byte) i;
            if (sha1Prefix(bytes) == -844505785) {
                break;
            }
        }
        //196 -1029023253
        for (int i = -15; i < 0; i++) {
            // 15 candidates, -15 through -1; bytes 0 to 195 set.
            bytes[196] = (byte) i;
            if (sha1Prefix(bytes) == -1029023253) {
                break;
            }
        }
        //197 -1454272326
        for (int i = -53; i < -37; i++) {
            // 16 candidates, -53 through -38; bytes 0 to 196 set.
            bytes[197] = (byte) i;
            if (sha1Prefix(bytes) == -1454272326) {
                break;
            }
        }
        //198 1997246873
        for (int i = -128; i < -113; i++) {
            // 15 candidates, -128 through -114; bytes 0 to 197 set.
            bytes[198] = (byte) i;
            if (sha1Prefix(bytes) == 1997246873) {
                break;
            }
        }
        //199 1346143381
        for (int i = -38; i < -8; i++) {
            // 30 candidates, -38 through -9; bytes 0 to 198 set.
            bytes[199] = (byte) i;
            if (sha1Prefix(bytes) == 1346143381) {
                break;
            }
        }
        //200 -1056896680
        for (int i = -118; i < -89; i++) {
            // 29 candidates, -118 through -90; bytes 0 to 199 set.
            bytes[200] = (byte) i;
            if (sha1Prefix(bytes) == -1056896680) {
                break;
            }
        }
        //201 467510986
        for (int i = 88; i < 104; i++) {
            // 16 candidates, 88 through 103; bytes 0 to 200 set.
            bytes[201] = (byte) i;
            if (sha1Prefix(bytes) == 467510986) {
                break;
            }
        }
        //202 467510986
        for (int i = -10; i < 12; i++) {
            // 22 candidates, -10 through 11; bytes 0 to 201 set.
            bytes[202] = (byte) i;
            if (sha1Prefix(bytes) == 467510986) {
                break;
            }
        }
        //203 -1939546974
        for (int i = 106; i < 120; i++) {
            // 14 candidates, 106 through 119; bytes 0 to 202 set.
            bytes[203] = (byte) i;
            if (sha1Prefix(bytes) == -1939546974) {
                break;
            }
        }
        //204 443168036
        for (int i = -109; i < -81; i++) {
            // 28 candidates, -109 through -82; bytes 0 to 203 set.
            bytes[204] = (byte) i;
            if (sha1Prefix(bytes) == 443168036) {
                break;
            }
        }
        //205 -2051898085
        for (int i = 103; i < 117; i++) {
            // 14 candidates, 103 through 116; bytes 0 to 204 set.
            bytes[205] = (byte) i;
            if (sha1Prefix(bytes) == -2051898085) {
                break;
            }
        }
        //206 -1224173147
        for (int i = -34; i < -17; i++) {
            // 17 candidates, -34 through -18; bytes 0 to 205 set.
            bytes[206] = (byte) i;
            if (sha1Prefix(bytes) == -1224173147) {
                break;
            }
        }
        //207 936406471
        for (int i = -117; i < -95; i++) {
            // 22 candidates, -117 through -96; bytes 0 to 206 set.
            bytes[207] = (byte) i;
            if (sha1Prefix(bytes) == 936406471) {
                break;
            }
        }
        //208 -973828220
        for (int i = -108; i < -83; i++) {
            // 25 candidates, -108 through -84; bytes 0 to 207 set.
            bytes[208] = (byte) i;
            if (sha1Prefix(bytes) == -973828220) {
                break;
            }
        }
        //209 557407661
        for (int i = -61; i < -38; i++) {
            // 23 candidates, -61 through -39; bytes 0 to 208 set.
            bytes[209] = (byte) i;
            if (sha1Prefix(bytes) == 557407661) {
                break;
            }
        }
        //210 -134140708
        for (int i = -52; i < -40; i++) {
            // 12 candidates, -52 through -41; bytes 0 to 209 set.
            bytes[210] = (byte) i;
            if (sha1Prefix(bytes) == -134140708) {
                break;
            }
        }
        //211 -981485693
        for (int i = -39; i < -18; i++) {
            // 21 candidates, -39 through -19; bytes 0 to 210 set.
            bytes[211] = (byte) i;
            if (sha1Prefix(bytes) == -981485693) {
                break;
            }
        }
        //212 -1681154849
        for (int i = 99; i < 119; i++) {
            // 20 candidates, 99 through 118; bytes 0 to 211 set.
            bytes[212] = (byte) i;
            if (sha1Prefix(bytes) == -1681154849) {
                break;
            }
        }
        //213 -975178515
        for (int i = -30; i < -1; i++) {
            // 29 candidates, -30 through -2; bytes 0 to 212 set.
            bytes[213] = (byte) i;
            if (sha1Prefix(bytes) == -975178515) {
                break;
            }
        }
        //214 198855858
        for (int i = -34; i < -10; i++) {
            // 24 candidates, -34 through -11; bytes 0 to 213 set.
            bytes[214] = (byte) i;
            if (sha1Prefix(bytes) == 198855858) {
                break;
            }
        }
        //215 1199742478
        for (int i = -26; i < 1; i++) {
            // 27 candidates, -26 through 0; bytes 0 to 214 set.
            bytes[215] = (byte) i;
            if (sha1Prefix(bytes) == 1199742478) {
                break;
            }
        }
        //216 2011938792
        for (int i = -94; i < -78; i++) {
            // 16 candidates, -94 through -79; bytes 0 to 215 set.
            bytes[216] = (byte) i;
            if (sha1Prefix(bytes) == 2011938792) {
                break;
            }
        }
        //217 940629231
        for (int i = -121; i < -112; i++) {
            // 9 candidates, -121 through -113; bytes 0 to 216 set.
            bytes[217] = (byte) i;
            if (sha1Prefix(bytes) == 940629231) {
                break;
            }
        }
        //218 2046485208
        for (int i = 44; i < 50; i++) {
            // 6 candidates, 44 through 49; bytes 0 to 217 set.
            bytes[218] = (byte) i;
            if (sha1Prefix(bytes) == 2046485208) {
                break;
            }
        }
        //219 928805409
        for (int i = 54; i < 76; i++) {
            // 22 candidates, 54 through 75; bytes 0 to 218 set.
            bytes[219] = (byte) i;
            if (sha1Prefix(bytes) == 928805409) {
                break;
            }
        }
        //220 -358825141
        for (int i = -89; i < -67; i++) {
            // 22 candidates, -89 through -68; bytes 0 to 219 set.
            bytes[220] = (byte) i;
            if (sha1Prefix(bytes) == -358825141) {
                break;
            }
        }
        //221 1570362023
        for (int i = 39; i < 45; i++) {
            // 6 candidates, 39 through 44; bytes 0 to 220 set.
            bytes[221] = (byte) i;
            if (sha1Prefix(bytes) == 1570362023) {
                break;
            }
        }
        //222 -54299341
        for (int i = -32; i < -24; i++) {
            // 8 candidates, -32 through -25; bytes 0 to 221 set.
            bytes[222] = (byte) i;
            if (sha1Prefix(bytes) == -54299341) {
                break;
            }
        }
        //223 -1260858092
        for (int i = 85; i < 95; i++) {
            // 10 candidates, 85 through 94; bytes 0 to 222 set.
            bytes[223] = (byte) i;
            if (sha1Prefix(bytes) == -1260858092) {
                break;
            }
        }
        //224 109653046
        for (int i = 112; i < 128; i++) {
            // 16 candidates, 112 through 127; bytes 0 to 223 set.
            bytes[224] = (byte) i;
            if (sha1Prefix(bytes) == 109653046) {
                break;
            }
        }
        //225 1184201373
        for (int i = 36; i < 56; i++) {
            // 20 candidates, 36 through 55; bytes 0 to 224 set.
            bytes[225] = (byte) i;
            if (sha1Prefix(bytes) == 1184201373) {
                break;
            }
        }
        //226 -1687668993
        for (int i = -37; i < -19; i++) {
            // 18 candidates, -37 through -20; bytes 0 to 225 set.
            bytes[226] = (byte) i;
            if (sha1Prefix(bytes) == -1687668993) {
                break;
            }
        }
        //227 -1837916561
        for (int i = 53; i < 83; i++) {
            // 30 candidates, 53 through 82; bytes 0 to 226 set.
            bytes[227] = (byte) i;
            if (sha1Prefix(bytes) == -1837916561) {
                break;
            }
        }
        //228 -758257599
        for (int i = 45; i < 60; i++) {
            // 15 candidates, 45 through 59; bytes 0 to 227 set.
            bytes[228] = (byte) i;
            if (sha1Prefix(bytes) == -758257599) {
                break;
            }
        }
        //229 -1255328052
        for (int i = 45; i < 62; i++) {
            // 17 candidates, 45 through 61; bytes 0 to 228 set.
            bytes[229] = (byte) i;
            if (sha1Prefix(bytes) == -1255328052) {
                break;
            }
        }
        //230 -386789325
        for (int i = -114; i < -93; i++) {
            // 21 candidates, -114 through -94; bytes 0 to 229 set.
            bytes[230] = (byte) i;
            if (sha1Prefix(bytes) == -386789325) {
                break;
            }
        }
        //231 1022704706
        for (int i = 111; i < 128; i++) {
            // 17 candidates, 111 through 127; bytes 0 to 230 set.
            bytes[231] = (byte) i;
            if (sha1Prefix(bytes) == 1022704706) {
                break;
            }
        }
        //232 -680188942
        for (int i = -1; i < 27; i++) {
            // 28 candidates, -1 through 26; bytes 0 to 231 set.
            bytes[232] = (byte) i;
            if (sha1Prefix(bytes) == -680188942) {
                break;
            }
        }
        //233 -113969188
        for (int i = 114; i < 128; i++) {
            // 14 candidates, 114 through 127; bytes 0 to 232 set.
            bytes[233] = (byte) i;
            if (sha1Prefix(bytes) == -113969188) {
                break;
            }
        }
        //234 -2061356827
        for (int i = 33; i < 52; i++) {
            // 19 candidates, 33 through 51; bytes 0 to 233 set.
            bytes[234] = (byte) i;
            if (sha1Prefix(bytes) == -2061356827) {
                break;
            }
        }
        //235 1304359161
        for (int i = -88; i < -72; i++) {
            // 16 candidates, -88 through -73; bytes 0 to 234 set.
            bytes[235] = (byte) i;
            if (sha1Prefix(bytes) == 1304359161) {
                break;
            }
        }
        //236 2099620554
        for (int i = -4; i < 11; i++) {
            // 15 candidates, -4 through 10; bytes 0 to 235 set.
            bytes[236] = (byte) i;
            if (sha1Prefix(bytes) == 2099620554) {
                break;
            }
        }
        //237 2074036576
        for (int i = -107; i < -93; i++) {
            // 14 candidates, -107 through -94; bytes 0 to 236 set.
            bytes[237] = (byte) i;
            if (sha1Prefix(bytes) == 2074036576) {
                break;
            }
        }
        //238 -1122690999
        for (int i = 108; i < 128; i++) {
            // 20 candidates, 108 through 127; bytes 0 to 237 set.
            bytes[238] = (byte) i;
            if (sha1Prefix(bytes) == -1122690999) {
                break;
            }
        }
        //239 1471410134
        for (int i = 8; i < 11; i++) {
            // 3 candidates, 8 through 10; bytes 0 to 238 set.
            bytes[239] = (byte) i;
            if (sha1Prefix(bytes) == 1471410134) {
                break;
            }
        }
        //240 135831584
        for (int i = -24; i < -11; i++) {
            // 13 candidates, -24 through -12; bytes 0 to 239 set.
            bytes[240] = (byte) i;
            if (sha1Prefix(bytes) == 135831584) {
                break;
            }
        }
        //241 -1410605139
        for (int i = 32; i < 38; i++) {
            // 6 candidates, 32 through 37; bytes 0 to 240 set.
            bytes[241] = (byte) i;
            if (sha1Prefix(bytes) == -1410605139) {
                break;
            }
        }
        //242 -1742712499
        for (int i = 31; i < 44; i++) {
            // 13 candidates, 31 through 43; bytes 0 to 241 set.
            bytes[242] = (byte) i;
            if (sha1Prefix(bytes) == -1742712499) {
                break;
            }
        }
        //243 -1694421199
        for (int i = -68; i < -56; i++) {
            // 12 candidates, -68 through -57; bytes 0 to 242 set.
            bytes[243] = (byte) i;
            if (sha1Prefix(bytes) == -1694421199) {
                break;
            }
        }
        //244 -1827852793
        for (int i = 80; i < 95; i++) {
            // 15 candidates, 80 through 94; bytes 0 to 243 set.
            bytes[244] = (byte) i;
            if (sha1Prefix(bytes) == -1827852793) {
                break;
            }
        }
        //245 494211088
        for (int i = -55; i < -35; i++) {
            // 20 candidates, -55 through -36; bytes 0 to 244 set.
            bytes[245] = (byte) i;
            if (sha1Prefix(bytes) == 494211088) {
                break;
            }
        }
        //246 -1871451611
        for (int i = -36; i < -17; i++) {
            // 19 candidates, -36 through -18; bytes 0 to 245 set.
            bytes[246] = (byte) i;
            if (sha1Prefix(bytes) == -1871451611) {
                break;
            }
        }
        //247 -1786982715
        for (int i = -128; i < -111; i++) {
            // 17 candidates, -128 through -112; bytes 0 to 246 set.
            bytes[247] = (byte) i;
            if (sha1Prefix(bytes) == -1786982715) {
                break;
            }
        }
        //248 -1197525749
        for (int i = 59; i < 75; i++) {
            // 16 candidates, 59 through 74; bytes 0 to 247 set.
            bytes[248] = (byte) i;
            if (sha1Prefix(bytes) == -1197525749) {
                break;
            }
        }
        //249 -475092333
        for (int i = -31; i < -23; i++) {
            // 8 candidates, -31 through -24; bytes 0 to 248 set.
            bytes[249] = (byte) i;
            if (sha1Prefix(bytes) == -475092333) {
                break;
            }
        }
        //250 -668858648
        for (int i = -54; i < -35; i++) {
            // 19 candidates, -54 through -36; bytes 0 to 249 set.
            bytes[250] = (byte) i;
            if (sha1Prefix(bytes) == -668858648) {
                break;
            }
        }
        //251 1664090174
        for (int i = 87; i < 104; i++) {
            // 17 candidates, 87 through 103; bytes 0 to 250 set.
            bytes[251] = (byte) i;
            if (sha1Prefix(bytes) == 1664090174) {
                break;
            }
        }
        //252 946619558
        for (int i = -27; i < -14; i++) {
            // 13 candidates, -27 through -15; bytes 0 to 251 set.
            bytes[252] = (byte) i;
            if (sha1Prefix(bytes) == 946619558) {
                break;
            }
        }
        //253 1993264499
        for (int i = 25; i < 44; i++) {
            // 19 candidates, 25 through 43; bytes 0 to 252 set.
            bytes[253] = (byte) i;
            if (sha1Prefix(bytes) == 1993264499) {
                break;
            }
        }
        //254 -204044030
        for (int i = 89; i < 96; i++) {
            // 7 candidates, 89 through 95; bytes 0 to 253 set.
            bytes[254] = (byte) i;
            if (sha1Prefix(bytes) == -204044030) {
                break;
            }
        }
        //255 -1063754428
        for (int i = -23; i < -15; i++) {
            // 8 candidates, -23 through -16; bytes 0 to 254 set.
            bytes[255] = (byte) i;
            if (sha1Prefix(bytes) == -1063754428) {
                break;
            }
        }
        //256 967522260
        for (int i = 64; i < 83; i++) {
            // 19 candidates, 64 through 82; bytes 0 to 255 set.
            bytes[256] = (byte) i;
            if (sha1Prefix(bytes) == 967522260) {
                break;
            }
        }
        //257 -502388235
        for (int i = -71; i < -56; i++) {
            // 15 candidates, -71 through -57; bytes 0 to 256 set.
            bytes[257] = (byte) i;
            if (sha1Prefix(bytes) == -502388235) {
                break;
            }
        }
        //258 -1603845870
        for (int i = -12; i < 10; i++) {
            // 22 candidates, -12 through 9; bytes 0 to 257 set.
            bytes[258] = (byte) i;
            if (sha1Prefix(bytes) == -1603845870) {
                break;
            }
        }
        //259 1919599897
        for (int i = -97; i < -77; i++) {
            // 20 candidates, -97 through -78; bytes 0 to 258 set.
            bytes[259] = (byte) i;
            if (sha1Prefix(bytes) == 1919599897) {
                break;
            }
        }
        //260 -1833203612
        for (int i = -20; i < 3; i++) {
            // 23 candidates, -20 through 2; bytes 0 to 259 set.
            bytes[260] = (byte) i;
            if (sha1Prefix(bytes) == -1833203612) {
                break;
            }
        }
        //261 -1018791813
        for (int i = 50; i < 60; i++) {
            // 10 candidates, 50 through 59; bytes 0 to 260 set.
            bytes[261] = (byte) i;
            if (sha1Prefix(bytes) == -1018791813) {
                break;
            }
        }
        //262 1248559111
        for (int i = 70; i < 82; i++) {
            // 12 candidates, 70 through 81; bytes 0 to 261 set.
            bytes[262] = (byte) i;
            if (sha1Prefix(bytes) == 1248559111) {
                break;
            }
        }
        //263 1563821628
        for (int i = 120; i < 128; i++) {
            // 8 candidates, 120 through 127; bytes 0 to 262 set.
            bytes[263] = (byte) i;
            if (sha1Prefix(bytes) == 1563821628) {
                break;
            }
        }
        //264 2073743326
        for (int i = 90; i < 108; i++) {
            // 18 candidates, 90 through 107; bytes 0 to 263 set.
            bytes[264] = (byte) i;
            if (sha1Prefix(bytes) == 2073743326) {
                break;
            }
        }
        //265 -635673716
        for (int i = -128; i < -101; i++) {
            // 27 candidates, -128 through -102; bytes 0 to 264 set.
            bytes[265] = (byte) i;
            if (sha1Prefix(bytes) == -635673716) {
                break;
            }
        }
        //266 1106352767
        for (int i = -119; i < -114; i++) {
            // 5 candidates, -119 through -115; bytes 0 to 265 set.
            bytes[266] = (byte) i;
            if (sha1Prefix(bytes) == 1106352767) {
                break;
            }
        }
        //267 832703449
        for (int i = -104; i < -80; i++) {
            // 24 candidates, -104 through -81; bytes 0 to 266 set.
            bytes[267] = (byte) i;
            if (sha1Prefix(bytes) == 832703449) {
                break;
            }
        }
        //268 96590954
        for (int i = -70; i < -60; i++) {
            // 10 candidates, -70 through -61; bytes 0 to 267 set.
            bytes[268] = (byte) i;
            if (sha1Prefix(bytes) == 96590954) {
                break;
            }
        }
        //269 1195957310
        for (int i = 66; i < 77; i++) {
            // 11 candidates, 66 through 76; bytes 0 to 268 set.
            bytes[269] = (byte) i;
            if (sha1Prefix(bytes) == 1195957310) {
                break;
            }
        }
        //270 -1835578719
        for (int i = -49; i < -28; i++) {
            // 21 candidates, -49 through -29; bytes 0 to 269 set.
            bytes[270] = (byte) i;
            if (sha1Prefix(bytes) == -1835578719) {
                break;
            }
        }
        //271 1158777269
        for (int i = 107; i < 114; i++) {
            // 7 candidates, 107 through 113; bytes 0 to 270 set.
            bytes[271] = (byte) i;
            if (sha1Prefix(bytes) == 1158777269) {
                break;
            }
        }
        //272 520766556
        for (int i = 81; i < 95; i++) {
            // 14 candidates, 81 through 94; bytes 0 to 271 set.
            bytes[272] = (byte) i;
            if (sha1Prefix(bytes) == 520766556) {
                break;
            }
        }
        //273 -576283079
        for (int i = 56; i < 74; i++) {
            // 18 candidates, 56 through 73; bytes 0 to 272 set.
            bytes[273] = (byte) i;
            if (sha1Prefix(bytes) == -576283079) {
                break;
            }
        }
        //274 -1421358840
        for (int i = 29; i < 43; i++) {
            // 14 candidates, 29 through 42; bytes 0 to 273 set.
            bytes[274] = (byte) i;
            if (sha1Prefix(bytes) == -1421358840) {
                break;
            }
        }
        //275 -28162044
        for (int i = 54; i < 63; i++) {
            // 9 candidates, 54 through 62; bytes 0 to 274 set.
            bytes[275] = (byte) i;
            if (sha1Prefix(bytes) == -28162044) {
                break;
            }
        }
        //276 -140787956
        for (int i = 18; i < 27; i++) {
            // 9 candidates, 18 through 26; bytes 0 to 275 set.
            bytes[276] = (byte) i;
            if (sha1Prefix(bytes) == -140787956) {
                break;
            }
        }
        //277 484613144
        for (int i = 96; i < 119; i++) {
            // 23 candidates, 96 through 118; bytes 0 to 276 set.
            bytes[277] = (byte) i;
            if (sha1Prefix(bytes) == 484613144) {
                break;
            }
        }
        //278 1499026065
        for (int i = -12; i < 6; i++) {
            // 18 candidates, -12 through 5; bytes 0 to 277 set.
            bytes[278] = (byte) i;
            if (sha1Prefix(bytes) == 1499026065) {
                break;
            }
        }
        //279 -105652851
        for (int i = -52; i < -40; i++) {
            // 12 candidates, -52 through -41; bytes 0 to 278 set.
            bytes[279] = (byte) i;
            if (sha1Prefix(bytes) == -105652851) {
                break;
            }
        }
        //280 -2123822592
        for (int i = -80; i < -60; i++) {
            // 20 candidates, -80 through -61; bytes 0 to 279 set.
            bytes[280] = (byte) i;
            if (sha1Prefix(bytes) == -2123822592) {
                break;
            }
        }
        //281 1157715612
        for (int i = -13; i < 12; i++) {
            // 25 candidates, -13 through 11; bytes 0 to 280 set.
            bytes[281] = (byte) i;
            if (sha1Prefix(bytes) == 1157715612) {
                break;
            }
        }
        //282 1958609679
        for (int i = 117; i < 128; i++) {
            // 11 candidates, 117 through 127; bytes 0 to 281 set.
            bytes[282] = (byte) i;
            if (sha1Prefix(bytes) == 1958609679) {
                break;
            }
        }
        //283 -644294111
        for (int i = -23; i < -9; i++) {
            // 14 candidates, -23 through -10; bytes 0 to 282 set.
            bytes[283] = (byte) i;
            if (sha1Prefix(bytes) == -644294111) {
                break;
            }
        }
        //284 -1536911398
        for (int i = 100; i < 104; i++) {
            // 4 candidates, 100 through 103; bytes 0 to 283 set.
            bytes[284] = (byte) i;
            if (sha1Prefix(bytes) == -1536911398) {
                break;
            }
        }
        //285 496560176
        for (int i = -39; i < -18; i++) {
            // 21 candidates, -39 through -19; bytes 0 to 284 set.
            bytes[285] = (byte) i;
            if (sha1Prefix(bytes) == 496560176) {
                break;
            }
        }
        //286 1157780523
        for (int i = 23; i < 44; i++) {
            // 21 candidates, 23 through 43; bytes 0 to 285 set.
            bytes[286] = (byte) i;
            if (sha1Prefix(bytes) == 1157780523) {
                break;
            }
        }
        //287 -2090205149
        for (int i = -17; i < 1; i++) {
            // 18 candidates, -17 through 0; bytes 0 to 286 set.
            bytes[287] = (byte) i;
            if (sha1Prefix(bytes) == -2090205149) {
                break;
            }
        }
        //288 -936405674
        for (int i = -107; i < -100; i++) {
            // 7 candidates, -107 through -101; bytes 0 to 287 set.
            bytes[288] = (byte) i;
            if (sha1Prefix(bytes) == -936405674) {
                break;
            }
        }
        //289 -1159039723
        for (int i = -125; i < -103; i++) {
            // 22 candidates, -125 through -104; bytes 0 to 288 set.
            bytes[289] = (byte) i;
            if (sha1Prefix(bytes) == -1159039723) {
                break;
            }
        }
        //290 -229053779
        for (int i = -31; i < -8; i++) {
            // 23 candidates, -31 through -9; bytes 0 to 289 set.
            bytes[290] = (byte) i;
            if (sha1Prefix(bytes) == -229053779) {
                break;
            }
        }
        //291 1914065994
        for (int i = -8; i < 18; i++) {
            // 26 candidates, -8 through 17; bytes 0 to 290 set.
            bytes[291] = (byte) i;
            if (sha1Prefix(bytes) == 1914065994) {
                break;
            }
        }
        //292 1443754468
        for (int i = 13; i < 32; i++) {
            // 19 candidates, 13 through 31; bytes 0 to 291 set.
            bytes[292] = (byte) i;
            if (sha1Prefix(bytes) == 1443754468) {
                break;
            }
        }
        //293 1722493332
        for (int i = 44; i < 50; i++) {
            // 6 candidates, 44 through 49; bytes 0 to 292 set.
            bytes[293] = (byte) i;
            if (sha1Prefix(bytes) == 1722493332) {
                break;
            }
        }
        //294 44646323
        for (int i = -51; i < -50; i++) {
            // Only -51 is tried, so this slot ends as -51 whether or not the hash matches; the
            // comparison only decides how the loop exits. Bytes 0 to 293 set.
            bytes[294] = (byte) i;
            if (sha1Prefix(bytes) == 44646323) {
                break;
            }
        }
        //295 -1365893665
        for (int i = 3; i < 29; i++) {
            // 26 candidates, 3 through 28; bytes 0 to 294 set.
            bytes[295] = (byte) i;
            if (sha1Prefix(bytes) == -1365893665) {
                break;
            }
        }
        //296 45964144
        for (int i = -115; i < -110; i++) {
            // 5 candidates, -115 through -111; bytes 0 to 295 set.
            bytes[296] = (byte) i;
            if (sha1Prefix(bytes) == 45964144) {
                break;
            }
        }
        //297 -332556614
        for (int i = -33; i < -13; i++) {
            // 20 candidates, -33 through -14; bytes 0 to 296 set.
            bytes[297] = (byte) i;
            if (sha1Prefix(bytes) == -332556614) {
                break;
            }
        }
        //298 1762510058
        for (int i = 46; i < 72; i++) {
            // 26 candidates, 46 through 71; bytes 0 to 297 set.
            bytes[298] = (byte) i;
            if (sha1Prefix(bytes) == 1762510058) {
                break;
            }
        }
        //299 -640255427
        for (int i = 11; i < 24; i++) {
            // 13 candidates, 11 through 23; bytes 0 to 298 set.
            bytes[299] = (byte) i;
            if (sha1Prefix(bytes) == -640255427) {
                break;
            }
        }
        //300 -1640260668
        for (int i = 67; i < 82; i++) {
            // 15 candidates, 67 through 81; bytes 0 to 299 set.
            bytes[300] = (byte) i;
            if (sha1Prefix(bytes) == -1640260668) {
                break;
            }
        }
        //301 528254141
        for (int i = 53; i < 65; i++) {
            // 12 candidates, 53 through 64; bytes 0 to 300 set.
            bytes[301] = (byte) i;
            if (sha1Prefix(bytes) == 528254141) {
                break;
            }
        }
        //302 -1975436264
        for (int i = -39; i < -23; i++) {
            // 16 candidates, -39 through -24; bytes 0 to 301 set.
            bytes[302] = (byte) i;
            if (sha1Prefix(bytes) == -1975436264) {
                break;
            }
        }
        //303 -1880744637
        for (int i = -16; i < -6; i++) {
            // 10 candidates, -16 through -7; bytes 0 to 302 set.
            bytes[303] = (byte) i;
            if (sha1Prefix(bytes) == -1880744637) {
                break;
            }
        }
        //304 765988482
        for (int i = 103; i < 113; i++) {
            // 10 candidates, 103 through 112; bytes 0 to 303 set.
            bytes[304] = (byte) i;
            if (sha1Prefix(bytes) == 765988482) {
                break;
            }
        }
        //305 1813355107
        for (int i = 67; i < 79; i++) {
            // 12 candidates, 67 through 78; bytes 0 to 304 set.
            bytes[305] = (byte) i;
            if (sha1Prefix(bytes) == 1813355107) {
                break;
            }
        }
        //306 -1782007278
        for (int i = 65; i < 83; i++) {
            // 18 candidates, 65 through 82; bytes 0 to 305 set.
            bytes[306] = (byte) i;
            if (sha1Prefix(bytes) == -1782007278) {
                break;
            }
        }
        //307 419026741
        for (int i = -16; i < 9; i++) {
            // 25 candidates, -16 through 8; bytes 0 to 306 set.
            bytes[307] = (byte) i;
            if (sha1Prefix(bytes) == 419026741) {
                break;
            }
        }
        //308 2024433310
        for (int i = -51; i < -45; i++) {
            // 6 candidates, -51 through -46; bytes 0 to 307 set.
            bytes[308] = (byte) i;
            if (sha1Prefix(bytes) == 2024433310) {
                break;
            }
        }
        //309 -1758083065
        for (int i = 71; i < 88; i++) {
            // 17 candidates, 71 through 87; bytes 0 to 308 set.
            bytes[309] = (byte) i;
            if (sha1Prefix(bytes) == -1758083065) {
                break;
            }
        }
        //310 9332009
        for (int i = -108; i < -83; i++) {
            // 25 candidates, -108 through -84; bytes 0 to 309 set.
            bytes[310] = (byte) i;
            if (sha1Prefix(bytes) == 9332009) {
                break;
            }
        }
        //311 2040875637
        for (int i = 61; i < 70; i++) {
            // 9 candidates, 61 through 69; bytes 0 to 310 set.
            bytes[311] = (byte) i;
            if (sha1Prefix(bytes) == 2040875637) {
                break;
            }
        }
        //312 -919928757
        for (int i = 63; i < 84; i++) {
            // 21 candidates, 63 through 83; bytes 0 to 311 set.
            bytes[312] = (byte) i;
            if (sha1Prefix(bytes) == -919928757) {
                break;
            }
        }
        //313 -2080829548
        for (int i = 44; i < 59; i++) {
            // 15 candidates, 44 through 58; bytes 0 to 312 set.
            bytes[313] = (byte) i;
            if (sha1Prefix(bytes) == -2080829548) {
                break;
            }
        }
        //314 1219392090
        for (int i = -105; i < -89; i++) {
            // 16 candidates, -105 through -90; bytes 0 to 313 set.
            bytes[314] = (byte) i;
            if (sha1Prefix(bytes) == 1219392090) {
                break;
            }
        }
        //315 -1869990003
        for (int i = 1; i < 20; i++) {
            // 19 candidates, 1 through 19; bytes 0 to 314 set.
            bytes[315] = (byte) i;
            if (sha1Prefix(bytes) == -1869990003) {
                break;
            }
        }
        //316 -865339708
        for (int i = -60; i < -47; i++) {
            // 13 candidates, -60 through -48; bytes 0 to 315 set.
            bytes[316] = (byte) i;
            if (sha1Prefix(bytes) == -865339708) {
                break;
            }
        }
        //317 -13771442
        for (int i = 56; i < 77; i++) {
            // 21 candidates, 56 through 76; bytes 0 to 316 set.
            bytes[317] = (byte) i;
            if (sha1Prefix(bytes) == -13771442) {
                break;
            }
        }
        //318 553994486
        for (int i = -33; i < -19; i++) {
            // 14 candidates, -33 through -20; bytes 0 to 317 set.
            bytes[318] = (byte) i;
            if (sha1Prefix(bytes) == 553994486) {
                break;
            }
        }
        //319 -1616191620
        for (int i = -125; i < -117; i++) {
            // 8 candidates, -125 through -118; bytes 0 to 318 set.
            bytes[319] = (byte) i;
            if (sha1Prefix(bytes) == -1616191620) {
                break;
            }
        }
        //320 -1799629870
        for (int i = 122; i < 126; i++) {
            // 4 candidates, 122 through 125; bytes 0 to 319 set.
            bytes[320] = (byte) i;
            if (sha1Prefix(bytes) == -1799629870) {
                break;
            }
        }
        //321 919428767
        for (int i = -55; i < -51; i++) {
            // 4 candidates, -55 through -52; bytes 0 to 320 set.
            bytes[321] = (byte) i;
            if (sha1Prefix(bytes) == 919428767) {
                break;
            }
        }
        //322 405611467
        for (int i = -5; i < 9; i++) {
            // 14 candidates, -5 through 8; bytes 0 to 321 set.
            bytes[322] = (byte) i;
            if (sha1Prefix(bytes) == 405611467) {
                break;
            }
        }
        //323 -1791392149
        for (int i = -109; i < -93; i++) {
            // 16 candidates, -109 through -94; bytes 0 to 322 set.
            bytes[323] = (byte) i;
            if (sha1Prefix(bytes) == -1791392149) {
                break;
            }
        }
        //324 1780383937
        for (int i = -109; i < -100; i++) {
            // 9 candidates, -109 through -101; bytes 0 to 323 set.
            bytes[324] = (byte) i;
            if (sha1Prefix(bytes) == 1780383937) {
                break;
            }
        }
        //325 594650920
        for (int i = 98; i < 121; i++) {
            // 23 candidates, 98 through 120; bytes 0 to 324 set.
            bytes[325] = (byte) i;
            if (sha1Prefix(bytes) == 594650920) {
                break;
            }
        }
        //326 576447112
        for (int i = -104; i < -88; i++) {
            // 16 candidates, -104 through -89; bytes 0 to 325 set.
            bytes[326] = (byte) i;
            if (sha1Prefix(bytes) == 576447112) {
                break;
            }
        }
        //327 728865263
        for (int i = 41; i < 55; i++) {
            // 14 candidates, 41 through 54; bytes 0 to 326 set.
            bytes[327] = (byte) i;
            if (sha1Prefix(bytes) == 728865263) {
                break;
            }
        }
        //328 9787452
        for (int i = -11; i < 17; i++) {
            // 28 candidates, -11 through 16; bytes 0 to 327 set.
            bytes[328] = (byte) i;
            if (sha1Prefix(bytes) == 9787452) {
                break;
            }
        }
        //329 1567458236
        for (int i = 108; i < 125; i++) {
            // 17 candidates, 108 through 124; bytes 0 to 328 set.
            bytes[329] = (byte) i;
            if (sha1Prefix(bytes) == 1567458236) {
                break;
            }
        }
        //330 -1968403901
        for (int i = 27; i < 44; i++) {
            // 17 candidates, 27 through 43; bytes 0 to 329 set.
            bytes[330] = (byte) i;
            if (sha1Prefix(bytes) == -1968403901) {
                break;
            }
        }
        //331 1487223508
        for (int i = -127; i < -113; i++) {
            // 14 candidates, -127 through -114; bytes 0 to 330 set.
            bytes[331] = (byte) i;
            if (sha1Prefix(bytes) == 1487223508) {
                break;
            }
        }
        //332 2145750507
        for (int i = 83; i < 99; i++) {
            // 16 candidates, 83 through 98; bytes 0 to 331 set.
            bytes[332] = (byte) i;
            if (sha1Prefix(bytes) == 2145750507) {
                break;
            }
        }
        //333 -978882614
        for (int i = -125; i < -103; i++) {
            // 22 candidates, -125 through -104; bytes 0 to 332 set.
            bytes[333] = (byte) i;
            if (sha1Prefix(bytes) == -978882614) {
                break;
            }
        }
        //334 -1768441659
        for (int i = 57; i < 72; i++) {
            // 15 candidates, 57 through 71; bytes 0 to 333 set.
            bytes[334] = (byte) i;
            if (sha1Prefix(bytes) == -1768441659) {
                break;
            }
        }
        //335 48496167
        for (int i = 24; i < 44; i++) {
            // 20 candidates, 24 through 43; bytes 0 to 334 set.
            bytes[335] = (byte) i;
            if (sha1Prefix(bytes) == 48496167) {
                break;
            }
        }
        //336 1613687786
        for (int i = 85; i < 94; i++) {
            // 9 candidates, 85 through 93; bytes 0 to 335 set.
            bytes[336] = (byte) i;
            if (sha1Prefix(bytes) == 1613687786) {
                break;
            }
        }
        //337 1386216484
        for (int i = 0; i < 7; i++) {
            // 7 candidates, 0 through 6; trying 0 first hashes the array exactly as it stood
            // before this loop. Bytes 0 to 336 set.
            bytes[337] = (byte) i;
            if (sha1Prefix(bytes) == 1386216484) {
                break;
            }
        }
        //338 1307197957
        for (int i = 112; i < 128; i++) {
            // 16 candidates, 112 through 127; bytes 0 to 337 set.
            bytes[338] = (byte) i;
            if (sha1Prefix(bytes) == 1307197957) {
                break;
            }
        }
        //339 -627993039
        for (int i = 124; i < 128; i++) {
            // 4 candidates, 124 through 127; bytes 0 to 338 set.
            bytes[339] = (byte) i;
            if (sha1Prefix(bytes) == -627993039) {
                break;
            }
        }
        //340 -1847419410
        for (int i = 65; i < 79; i++) {
            // 14 candidates, 65 through 78; bytes 0 to 339 set.
            bytes[340] = (byte) i;
            if (sha1Prefix(bytes) == -1847419410) {
                break;
            }
        }
        //341 1387284532
        for (int i = 52; i < 71; i++) {
            // 19 candidates, 52 through 70; bytes 0 to 340 set.
            bytes[341] = (byte) i;
            if (sha1Prefix(bytes) == 1387284532) {
                break;
            }
        }
        //342 1309564101
        for (int i = -80; i < -62; i++) {
            // 18 candidates, -80 through -63; bytes 0 to 341 set.
            bytes[342] = (byte) i;
            if (sha1Prefix(bytes) == 1309564101) {
                break;
            }
        }
        //343 1089479768
        for (int i = -1; i < 18; i++) {
            // 19 candidates, -1 through 17; bytes 0 to 342 set.
            bytes[343] = (byte) i;
            if (sha1Prefix(bytes) == 1089479768) {
                break;
            }
        }
        //344 18629761
        for (int i = -75; i < -53; i++) {
            // 22 candidates, -75 through -54; bytes 0 to 343 set.
            bytes[344] = (byte) i;
            if (sha1Prefix(bytes) == 18629761) {
                break;
            }
        }
        //345 1397309299
        for (int i = -30; i < -4; i++) {
            // 26 candidates, -30 through -5; bytes 0 to 344 set.
            bytes[345] = (byte) i;
            if (sha1Prefix(bytes) == 1397309299) {
                break;
            }
        }
        //346 247251631
        for (int i = -4; i < 24; i++) {
            // 28 candidates, -4 through 23; bytes 0 to 345 set.
            bytes[346] = (byte) i;
            if (sha1Prefix(bytes) == 247251631) {
                break;
            }
        }
        //347 -1027321177
        for (int i = 54; i < 76; i++) {
            // 22 candidates, 54 through 75; bytes 0 to 346 set.
            bytes[347] = (byte) i;
            if (sha1Prefix(bytes) == -1027321177) {
                break;
            }
        }
        //348 105200153
        for (int i = 68; i < 74; i++) {
            // 6 candidates, 68 through 73; bytes 0 to 347 set.
            bytes[348] = (byte) i;
            if (sha1Prefix(bytes) == 105200153) {
                break;
            }
        }
        //349 -853321650
        for (int i = -18; i < -1; i++) {
            // 17 candidates, -18 through -2; bytes 0 to 348 set.
            bytes[349] = (byte) i;
            if (sha1Prefix(bytes) == -853321650) {
                break;
            }
        }
        //350 -493759973
        for (int i = -9; i < 10; i++) {
            // 19 candidates, -9 through 9; bytes 0 to 349 set.
            bytes[350] = (byte) i;
            if (sha1Prefix(bytes) == -493759973) {
                break;
            }
        }
        //351 897788332
        for (int i = 31; i < 41; i++) {
            // 10 candidates, 31 through 40; bytes 0 to 350 set.
            bytes[351] = (byte) i;
            if (sha1Prefix(bytes) == 897788332) {
                break;
            }
        }
        //352 1162192893
        for (int i = -113; i < -99; i++) {
            // 14 candidates, -113 through -100; bytes 0 to 351 set.
            bytes[352] = (byte) i;
            if (sha1Prefix(bytes) == 1162192893) {
                break;
            }
        }
        //353 1567017833
        for (int i = -52; i < -44; i++) {
            // 8 candidates, -52 through -45; bytes 0 to 352 set.
            bytes[353] = (byte) i;
            if (sha1Prefix(bytes) == 1567017833) {
                break;
            }
        }
        //354 797152528
        for (int i = 7; i < 15; i++) {
            // 8 candidates, 7 through 14; bytes 0 to 353 set.
            bytes[354] = (byte) i;
            if (sha1Prefix(bytes) == 797152528) {
                break;
            }
        }
        //355 1064385788
        for (int i = 55; i < 71; i++) {
            // 16 candidates, 55 through 70; bytes 0 to 354 set.
            bytes[355] = (byte) i;
            if (sha1Prefix(bytes) == 1064385788) {
                break;
            }
        }
        //356 -990515771
        for (int i = -115; i < -99; i++) {
            // 16 candidates, -115 through -100; bytes 0 to 355 set.
            bytes[356] = (byte) i;
            if (sha1Prefix(bytes) == -990515771) {
                break;
            }
        }
        //357 -1270981959
        for (int i = 32; i < 46; i++) {
            // 14 candidates, 32 through 45; bytes 0 to 356 set.
            bytes[357] = (byte) i;
            if (sha1Prefix(bytes) == -1270981959) {
                break;
            }
        }
        //358 -504539999
        for (int i = 81; i < 105; i++) {
            // 24 candidates, 81 through 104; bytes 0 to 357 set.
            bytes[358] = (byte) i;
            if (sha1Prefix(bytes) == -504539999) {
                break;
            }
        }
        //359 177425741
        for (int i = -4; i < 4; i++) {
            // 8 candidates, -4 through 3; bytes 0 to 358 set.
            bytes[359] = (byte) i;
            if (sha1Prefix(bytes) == 177425741) {
                break;
            }
        }
        //360 773082401
        for (int i = -128; i < -104; i++) {
            // 24 candidates, -128 through -105; bytes 0 to 359 set.
            bytes[360] = (byte) i;
            if (sha1Prefix(bytes) == 773082401) {
                break;
            }
        }
        //361 -922565411
        for (int i = 60; i < 70; i++) {
            // 10 candidates, 60 through 69; bytes 0 to 360 set.
            bytes[361] = (byte) i;
            if (sha1Prefix(bytes) == -922565411) {
                break;
            }
        }
        //362 -767052394
        for (int i = 57; i < 76; i++) {
            // 19 candidates, 57 through 75; bytes 0 to 361 set.
            bytes[362] = (byte) i;
            if (sha1Prefix(bytes) == -767052394) {
                break;
            }
        }
        //363 -293704547
        for (int i = 10; i < 24; i++) {
            // 14 candidates, 10 through 23; bytes 0 to 362 set.
            bytes[363] = (byte) i;
            if (sha1Prefix(bytes) == -293704547) {
                break;
            }
        }
        //364 1859564013
        for (int i = -120; i < -104; i++) {
            // 16 candidates, -120 through -105; bytes 0 to 363 set.
            bytes[364] = (byte) i;
            if (sha1Prefix(bytes) == 1859564013) {
                break;
            }
        }
        //365 334853850
        for (int i = -57; i < -50; i++) {
            // 7 candidates, -57 through -51; bytes 0 to 364 set.
            bytes[365] = (byte) i;
            if (sha1Prefix(bytes) == 334853850) {
                break;
            }
        }
        //366 -1135359851
        for (int i = -128; i < -111; i++) {
            // 17 candidates, -128 through -112; bytes 0 to 365 set.
            bytes[366] = (byte) i;
            if (sha1Prefix(bytes) == -1135359851) {
                break;
            }
        }
        //367 1384352470
        for (int i = 68; i < 86; i++) {
            // 18 candidates, 68 through 85; bytes 0 to 366 set.
            bytes[367] = (byte) i;
            if (sha1Prefix(bytes) == 1384352470) {
                break;
            }
        }
        //368 739115188
        for (int i = -50; i < -23; i++) {
            // 27 candidates, -50 through -24; bytes 0 to 367 set.
            bytes[368] = (byte) i;
            if (sha1Prefix(bytes) == 739115188) {
                break;
            }
        }
        //369 54778700
        for (int i = -86; i < -76; i++) {
            // 10 candidates, -86 through -77; bytes 0 to 368 set.
            bytes[369] = (byte) i;
            if (sha1Prefix(bytes) == 54778700) {
                break;
            }
        }
        //370 1889581077
        for (int i = -10; i < -7; i++) {
            // 3 candidates, -10 through -8; bytes 0 to 369 set.
            bytes[370] = (byte) i;
            if (sha1Prefix(bytes) == 1889581077) {
                break;
            }
        }
        //371 -1386837163
        for (int i = -24; i < -14; i++) {
            // 10 candidates, -24 through -15; bytes 0 to 370 set.
            bytes[371] = (byte) i;
            if (sha1Prefix(bytes) == -1386837163) {
                break;
            }
        }
        //372 -891513071
        for (int i = 31; i < 45; i++) {
            // 14 candidates, 31 through 44; bytes 0 to 371 set.
            bytes[372] = (byte) i;
            if (sha1Prefix(bytes) == -891513071) {
                break;
            }
        }
        //373 913943362
        for (int i = -112; i < -93; i++) {
            // 19 candidates, -112 through -94; bytes 0 to 372 set.
            bytes[373] = (byte) i;
            if (sha1Prefix(bytes) == 913943362) {
                break;
            }
        }
        //374 1795986541
        for (int i = 65; i < 82; i++) {
            // 17 candidates, 65 through 81; bytes 0 to 373 set.
            bytes[374] = (byte) i;
            if (sha1Prefix(bytes) == 1795986541) {
                break;
            }
        }
        //375 1516898699
        for (int i = 43; i < 67; i++) {
            // 24 candidates, 43 through 66; bytes 0 to 374 set.
            bytes[375] = (byte) i;
            if (sha1Prefix(bytes) == 1516898699) {
                break;
            }
        }
        //376 -1070283462
        for (int i = -64; i < -49; i++) {
            // 15 candidates, -64 through -50; bytes 0 to 375 set.
            bytes[376] = (byte) i;
            if (sha1Prefix(bytes) == -1070283462) {
                break;
            }
        }
        //377 -1390484482
        for (int i = -47; i < -23; i++) {
            // 24 candidates, -47 through -24; bytes 0 to 376 set.
            bytes[377] = (byte) i;
            if (sha1Prefix(bytes) == -1390484482) {
                break;
            }
        }
        //378 1336987258
        for (int i = -116; i < -101; i++) {
            // 15 candidates, -116 through -102; bytes 0 to 377 set.
            bytes[378] = (byte) i;
            if (sha1Prefix(bytes) == 1336987258) {
                break;
            }
        }
        //379 -27375620
        for (int i = -9; i < 3; i++) {
            // 12 candidates, -9 through 2; bytes 0 to 378 set.
            bytes[379] = (byte) i;
            if (sha1Prefix(bytes) == -27375620) {
                break;
            }
        }
        //380 -1407054524
        for (int i = 85; i < 101; i++) {
            // 16 candidates, 85 through 100; bytes 0 to 379 set.
            bytes[380] = (byte) i;
            if (sha1Prefix(bytes) == -1407054524) {
                break;
            }
        }
        //381 1930484136
        for (int i = -124; i < -113; i++) {
            // 11 candidates, -124 through -114; bytes 0 to 380 set.
            bytes[381] = (byte) i;
            if (sha1Prefix(bytes) == 1930484136) {
                break;
            }
        }
        //382 -1742060542
        for (int i = 76; i < 106; i++) {
            // 30 candidates, 76 through 105; bytes 0 to 381 set.
            bytes[382] = (byte) i;
            if (sha1Prefix(bytes) == -1742060542) {
                break;
            }
        }
        //383 764015535
        for (int i = 50; i < 57; i++) {
            // 7 candidates, 50 through 56; bytes 0 to 382 set.
            bytes[383] = (byte) i;
            if (sha1Prefix(bytes) == 764015535) {
                break;
            }
        }
        //384 -20919784
        for (int i = -69; i < -51; i++) {
            // 18 candidates, -69 through -52; bytes 0 to 383 set.
            bytes[384] = (byte) i;
            if (sha1Prefix(bytes) == -20919784) {
                break;
            }
        }
        //385 -502839945
        for (int i = 36; i < 52; i++) {
            // 16 candidates, 36 through 51; bytes 0 to 384 set.
            bytes[385] = (byte) i;
            if (sha1Prefix(bytes) == -502839945) {
                break;
            }
        }
        //386 1162116434
        for (int i = -110; i < -85; i++) {
            // 25 candidates, -110 through -86; bytes 0 to 385 set.
            bytes[386] = (byte) i;
            if (sha1Prefix(bytes) == 1162116434) {
                break;
            }
        }
        //387 -1436246037
        for (int i = 94; i < 112; i++) {
            // 18 candidates, 94 through 111; bytes 0 to 386 set.
            bytes[387] = (byte) i;
            if (sha1Prefix(bytes) == -1436246037) {
                break;
            }
        }
        //388 873117526
        for (int i = -49; i < -23; i++) {
            // 26 candidates, -49 through -24; bytes 0 to 387 set.
            bytes[388] = (byte) i;
            if (sha1Prefix(bytes) == 873117526) {
                break;
            }
        }
        //389 -1732494069
        for (int i = 28; i < 39; i++) {
            // 11 candidates, 28 through 38; bytes 0 to 388 set.
            bytes[389] = (byte) i;
            if (sha1Prefix(bytes) == -1732494069) {
                break;
            }
        }
        //390 -451196869
        for (int i = -108; i < -90; i++) {
            // 18 candidates, -108 through -91; bytes 0 to 389 set.
            bytes[390] = (byte) i;
            if (sha1Prefix(bytes) == -451196869) {
                break;
            }
        }
        //391 -30117552
        for (int i = 78; i < 90; i++) {
            // 12 candidates, 78 through 89; bytes 0 to 390 set.
            bytes[391] = (byte) i;
            if (sha1Prefix(bytes) == -30117552) {
                break;
            }
        }
        //392 -479241374
        for (int i = -10; i < 10; i++) {
            // 20 candidates, -10 through 9; bytes 0 to 391 set.
            bytes[392] = (byte) i;
            if (sha1Prefix(bytes) == -479241374) {
                break;
            }
        }
        //393 703403934
        for (int i = -38; i < -21; i++) {
            // 17 candidates, -38 through -22; bytes 0 to 392 set.
            bytes[393] = (byte) i;
            if (sha1Prefix(bytes) == 703403934) {
                break;
            }
        }
        //394 -677820178
        for (int i = 23; i < 36; i++) {
            // 13 candidates, 23 through 35; bytes 0 to 393 set.
            bytes[394] = (byte) i;
            if (sha1Prefix(bytes) == -677820178) {
                break;
            }
        }
        //395 284345262
        for (int i = -73; i < -55; i++) {
            // 18 candidates, -73 through -56; bytes 0 to 394 set.
            bytes[395] = (byte) i;
            if (sha1Prefix(bytes) == 284345262) {
                break;
            }
        }
        //396 -1803420088
        for (int i = -101; i < -71; i++) {
            // 30 candidates, -101 through -72; bytes 0 to 395 set.
            bytes[396] = (byte) i;
            if (sha1Prefix(bytes) == -1803420088) {
                break;
            }
        }
        //397 1727415517
        for (int i = 21; i < 26; i++) {
            // 5 candidates, 21 through 25; bytes 0 to 396 set.
            bytes[397] = (byte) i;
            if (sha1Prefix(bytes) == 1727415517) {
                break;
            }
        }
        //398 -1474351181
        for (int i = -57; i < -38; i++) {
            // 19 candidates, -57 through -39; bytes 0 to 397 set.
            bytes[398] = (byte) i;
            if (sha1Prefix(bytes) == -1474351181) {
                break;
            }
        }
        //399 616691452
        for (int i = 115; i < 128; i++) {
            // 13 candidates, 115 through 127; bytes 0 to 398 set.
            bytes[399] = (byte) i;
            if (sha1Prefix(bytes) == 616691452) {
                break;
            }
        }
        //400 -719819791
        for (int i = 5; i < 24; i++) {
            // 19 candidates, 5 through 23; bytes 0 to 399 set.
            bytes[400] = (byte) i;
            if (sha1Prefix(bytes) == -719819791) {
                break;
            }
        }
        //401 1539256323
        for (int i = -70; i < -52; i++) {
            // 18 candidates, -70 through -53; bytes 0 to 400 set.
            bytes[401] = (byte) i;
            if (sha1Prefix(bytes) == 1539256323) {
                break;
            }
        }
        //402 1120707467
        for (int i = -39; i < -31; i++) {
            // 8 candidates, -39 through -32; bytes 0 to 401 set.
            bytes[402] = (byte) i;
            if (sha1Prefix(bytes) == 1120707467) {
                break;
            }
        }
        //403 775383974
        for (int i = -25; i < -10; i++) {
            // 15 candidates, -25 through -11; bytes 0 to 402 set.
            bytes[403] = (byte) i;
            if (sha1Prefix(bytes) == 775383974) {
                break;
            }
        }
        //404 460464852
        for (int i = -31; i < -16; i++) {
            // 15 candidates, -31 through -17; bytes 0 to 403 set.
            bytes[404] = (byte) i;
            if (sha1Prefix(bytes) == 460464852) {
                break;
            }
        }
        //405 -971946980
        for (int i = -128; i < -107; i++) {
            // 21 candidates, -128 through -108; bytes 0 to 404 set.
            bytes[405] = (byte) i;
            if (sha1Prefix(bytes) == -971946980) {
                break;
            }
        }
        //406 1425850998
        for (int i = 10; i < 19; i++) {
            // 9 candidates, 10 through 18; bytes 0 to 405 set.
            bytes[406] = (byte) i;
            if (sha1Prefix(bytes) == 1425850998) {
                break;
            }
        }
        //407 525954108
        for (int i = -79; i < -59; i++) {
            // 20 candidates, -79 through -60; bytes 0 to 406 set.
            bytes[407] = (byte) i;
            if (sha1Prefix(bytes) == 525954108) {
                break;
            }
        }
        //408 1237771383
        for (int i = -128; i < -113; i++) {
            // 15 candidates, -128 through -114; bytes 0 to 407 set.
            bytes[408] = (byte) i;
            if (sha1Prefix(bytes) == 1237771383) {
                break;
            }
        }
        //409 -417481910
        for (int i = 26; i < 51; i++) {
            // 25 candidates, 26 through 50; bytes 0 to 408 set.
            bytes[409] = (byte) i;
            if (sha1Prefix(bytes) == -417481910) {
                break;
            }
        }
        //410 -203792868
        for (int i = -38; i < -36; i++) {
            // 2 candidates, -38 and -37; bytes 0 to 409 set.
            bytes[410] = (byte) i;
            if (sha1Prefix(bytes) == -203792868) {
                break;
            }
        }
        //411 -1554363839
        for (int i = 117; i < 128; i++) {
            // 11 candidates, 117 through 127; bytes 0 to 410 set.
            bytes[411] = (byte) i;
            if (sha1Prefix(bytes) == -1554363839) {
                break;
            }
        }
        //412 736151726
        for (int i = -60; i < -39; i++) {
            // 21 candidates, -60 through -40; bytes 0 to 411 set.
            bytes[412] = (byte) i;
            if (sha1Prefix(bytes) == 736151726) {
                break;
            }
        }
        //413 585690035
        for (int i = -17; i < 12; i++) {
            // 29 candidates, -17 through 11; bytes 0 to 412 set.
            bytes[413] = (byte) i;
            if (sha1Prefix(bytes) == 585690035) {
                break;
            }
        }
        //414 -1933890632
        for (int i = -86; i < -75; i++) {
            // 11 candidates, -86 through -76; bytes 0 to 413 set.
            bytes[414] = (byte) i;
            if (sha1Prefix(bytes) == -1933890632) {
                break;
            }
        }
        //415 -1786592777
        for (int i = -97; i < -87; i++) {
            // 10 candidates, -97 through -88; bytes 0 to 414 set.
            bytes[415] = (byte) i;
            if (sha1Prefix(bytes) == -1786592777) {
                break;
            }
        }
        //416 809123257
        for (int i = 13; i < 25; i++) {
            // 12 candidates, 13 through 24; bytes 0 to 415 set.
            bytes[416] = (byte) i;
            if (sha1Prefix(bytes) == 809123257) {
                break;
            }
        }
        //417 665551284
        for (int i = 16; i < 38; i++) {
            // 22 candidates, 16 through 37; bytes 0 to 416 set.
            bytes[417] = (byte) i;
            if (sha1Prefix(bytes) == 665551284) {
                break;
            }
        }
        //418 -545527486
        for (int i = 106; i < 125; i++) {
            // 19 candidates, 106 through 124; bytes 0 to 417 set.
            bytes[418] = (byte) i;
            if (sha1Prefix(bytes) == -545527486) {
                break;
            }
        }
        //419 -1986775118
        for (int i = -31; i < -19; i++) {
            // 12 candidates, -31 through -20; bytes 0 to 418 set.
            bytes[419] = (byte) i;
            if (sha1Prefix(bytes) == -1986775118) {
                break;
            }
        }
        //420 -1163055355
        for (int i = 69; i < 82; i++) {
            // 13 candidates, 69 through 81; bytes 0 to 419 set.
            bytes[420] = (byte) i;
            if (sha1Prefix(bytes) == -1163055355) {
                break;
            }
        }
        //421 -28150983
        for (int i = 36; i < 65; i++) {
            // 29 candidates, 36 through 64; bytes 0 to 420 set.
            bytes[421] = (byte) i;
            if (sha1Prefix(bytes) == -28150983) {
                break;
            }
        }
        //422 -951289436
        for (int i = -102; i < -90; i++) {
            // 12 candidates, -102 through -91; bytes 0 to 421 set.
            bytes[422] = (byte) i;
            if (sha1Prefix(bytes) == -951289436) {
                break;
            }
        }
        //423 -327675816
        for (int i = 52; i < 66; i++) {
            // 14 candidates, 52 through 65; bytes 0 to 422 set.
            bytes[423] = (byte) i;
            if (sha1Prefix(bytes) == -327675816) {
                break;
            }
        }
        //424 264896460
        for (int i = 31; i < 54; i++) {
            // 23 candidates, 31 through 53; bytes 0 to 423 set.
            bytes[424] = (byte) i;
            if (sha1Prefix(bytes) == 264896460) {
                break;
            }
        }
        //425 -1336387206
        for (int i = -62; i < -49; i++) {
            // 13 candidates, -62 through -50; bytes 0 to 424 set.
            bytes[425] = (byte) i;
            if (sha1Prefix(bytes) == -1336387206) {
                break;
            }
        }
        //426 1580383502
        for (int i = -4; i < 17; i++) {
            // 21 candidates, -4 through 16; bytes 0 to 425 set.
            bytes[426] = (byte) i;
            if (sha1Prefix(bytes) == 1580383502) {
                break;
            }
        }
        //427 2088749093
        for (int i = 80; i < 91; i++) {
            // 11 candidates, 80 through 90; bytes 0 to 426 set.
            bytes[427] = (byte) i;
            if (sha1Prefix(bytes) == 2088749093) {
                break;
            }
        }
        //428 1226883661
        for (int i = -76; i < -47; i++) {
            // 29 candidates, -76 through -48; bytes 0 to 427 set.
            bytes[428] = (byte) i;
            if (sha1Prefix(bytes) == 1226883661) {
                break;
            }
        }
        //429 472500912
        for (int i = 100; i < 120; i++) {
            // 20 candidates, 100 through 119; bytes 0 to 428 set.
            bytes[429] = (byte) i;
            if (sha1Prefix(bytes) == 472500912) {
                break;
            }
        }
        //430 1358616123
        for (int i = -75; i < -68; i++) {
            // 7 candidates, -75 through -69; bytes 0 to 429 set.
            bytes[430] = (byte) i;
            if (sha1Prefix(bytes) == 1358616123) {
                break;
            }
        }
        //431 -1710148781
        for (int i = 91; i < 95; i++) {
            // 4 candidates, 91 through 94; bytes 0 to 430 set.
            bytes[431] = (byte) i;
            if (sha1Prefix(bytes) == -1710148781) {
                break;
            }
        }
        //432 -1175326350
        for (int i = -99; i < -87; i++) {
            // 12 candidates, -99 through -88; bytes 0 to 431 set.
            bytes[432] = (byte) i;
            if (sha1Prefix(bytes) == -1175326350) {
                break;
            }
        }
        //433 1987542894
        for (int i = 69; i < 80; i++) {
            // 11 candidates, 69 through 79; bytes 0 to 432 set.
            bytes[433] = (byte) i;
            if (sha1Prefix(bytes) == 1987542894) {
                break;
            }
        }
        //434 -324589423
        for (int i = -35; i < -22; i++) {
            // 13 candidates, -35 through -23; bytes 0 to 433 set.
            bytes[434] = (byte) i;
            if (sha1Prefix(bytes) == -324589423) {
                break;
            }
        }
        //435 -672270189
        for (int i = 115; i < 128; i++) {
            // 13 candidates, 115 through 127; bytes 0 to 434 set.
            bytes[435] = (byte) i;
            if (sha1Prefix(bytes) == -672270189) {
                break;
            }
        }
        //436 557339413
        for (int i = -54; i < -39; i++) {
            // 15 candidates, -54 through -40; bytes 0 to 435 set.
            bytes[436] = (byte) i;
            if (sha1Prefix(bytes) == 557339413) {
                break;
            }
        }
        //437 -953153384
        for (int i = -86; i < -74; i++) {
            // 12 candidates, -86 through -75; bytes 0 to 436 set.
            bytes[437] = (byte) i;
            if (sha1Prefix(bytes) == -953153384) {
                break;
            }
        }
        //438 -1429812188
        for (int i = -52; i < -42; i++) {
            // 10 candidates, -52 through -43; bytes 0 to 437 set.
            bytes[438] = (byte) i;
            if (sha1Prefix(bytes) == -1429812188) {
                break;
            }
        }
        //439 -1066967466
        for (int i = 70; i < 94; i++) {
            // 24 candidates, 70 through 93; bytes 0 to 438 set.
            bytes[439] = (byte) i;
            if (sha1Prefix(bytes) == -1066967466) {
                break;
            }
        }
        //440 108275656
        for (int i = 38; i < 55; i++) {
            // 17 candidates, 38 through 54; bytes 0 to 439 set.
            bytes[440] = (byte) i;
            if (sha1Prefix(bytes) == 108275656) {
                break;
            }
        }
        //441 785895128
        for (int i = 31; i < 53; i++) {
            // 22 candidates, 31 through 52; bytes 0 to 440 set.
            bytes[441] = (byte) i;
            if (sha1Prefix(bytes) == 785895128) {
                break;
            }
        }
        //442 990732118
        for (int i = 22; i < 43; i++) {
            // 21 candidates, 22 through 42; bytes 0 to 441 set.
            bytes[442] = (byte) i;
            if (sha1Prefix(bytes) == 990732118) {
                break;
            }
        }
        //443 -1333889468
        for (int i = -6; i < 15; i++) {
            // 21 candidates, -6 through 14; bytes 0 to 442 set.
            bytes[443] = (byte) i;
            if (sha1Prefix(bytes) == -1333889468) {
                break;
            }
        }
        //444 -274417349
        for (int i = -19; i < 1; i++) {
            // 20 candidates, -19 through 0; bytes 0 to 443 set.
            bytes[444] = (byte) i;
            if (sha1Prefix(bytes) == -274417349) {
                break;
            }
        }
        //445 -1882254226
        for (int i = -127; i < -106; i++) {
            // 21 candidates, -127 through -107; bytes 0 to 444 set.
            bytes[445] = (byte) i;
            if (sha1Prefix(bytes) == -1882254226) {
                break;
            }
        }
        //446 -965221139
        for (int i = -103; i < -91; i++) {
            // 12 candidates, -103 through -92; bytes 0 to 445 set.
            bytes[446] = (byte) i;
            if (sha1Prefix(bytes) == -965221139) {
                break;
            }
        }
        //447 1488164920
        for (int i = -128; i < -111; i++) {
            // 17 candidates, -128 through -112; bytes 0 to 446 set.
            bytes[447] = (byte) i;
            if (sha1Prefix(bytes) == 1488164920) {
                break;
            }
        }
        //448 748705757
        for (int i = -127; i < -111; i++) {
            // 16 candidates, -127 through -112; bytes 0 to 447 set.
            bytes[448] = (byte) i;
            if (sha1Prefix(bytes) == 748705757) {
                break;
            }
        }
        //449 -1845523494
        for (int i = -126; i < -96; i++) {
            // 30 candidates, -126 through -97; bytes 0 to 448 set.
            bytes[449] = (byte) i;
            if (sha1Prefix(bytes) == -1845523494) {
                break;
            }
        }
        //450 -157684109
        for (int i = -116; i < -102; i++) {
            // 14 candidates, -116 through -103; bytes 0 to 449 set.
            bytes[450] = (byte) i;
            if (sha1Prefix(bytes) == -157684109) {
                break;
            }
        }
        //451 -1385243659
        for (int i = 26; i < 48; i++) {
            // 22 candidates, 26 through 47; bytes 0 to 450 set.
            bytes[451] = (byte) i;
            if (sha1Prefix(bytes) == -1385243659) {
                break;
            }
        }
        //452 1091315208
        for (int i = 22; i < 47; i++) {
            // 25 candidates, 22 through 46; bytes 0 to 451 set.
            bytes[452] = (byte) i;
            if (sha1Prefix(bytes) == 1091315208) {
                break;
            }
        }
        //453 1590836278
        for (int i = -40; i < -21; i++) {
            // 19 candidates, -40 through -22; bytes 0 to 452 set.
            bytes[453] = (byte) i;
            if (sha1Prefix(bytes) == 1590836278) {
                break;
            }
        }
        //454 -1062323167
        for (int i = 61; i < 69; i++) {
            // 8 candidates, 61 through 68; bytes 0 to 453 set.
            bytes[454] = (byte) i;
            if (sha1Prefix(bytes) == -1062323167) {
                break;
            }
        }
        //455 977650987
        for (int i = -100; i < -73; i++) {
            // 27 candidates, -100 through -74; bytes 0 to 454 set.
            bytes[455] = (byte) i;
            if (sha1Prefix(bytes) == 977650987) {
                break;
            }
        }
        //456 632317527
        for (int i = -115; i < -97; i++) {
            // 18 candidates, -115 through -98; bytes 0 to 455 set.
            bytes[456] = (byte) i;
            if (sha1Prefix(bytes) == 632317527) {
                break;
            }
        }
        //457 1627406320
        for (int i = -81; i < -65; i++) {
            // 16 candidates, -81 through -66; bytes 0 to 456 set.
            bytes[457] = (byte) i;
            if (sha1Prefix(bytes) == 1627406320) {
                break;
            }
        }
        //458 1723626469
        for (int i = -102; i < -88; i++) {
            // 14 candidates, -102 through -89; bytes 0 to 457 set.
            bytes[458] = (byte) i;
            if (sha1Prefix(bytes) == 1723626469) {
                break;
            }
        }
        //459 -1708817579
        for (int i = 92; i < 119; i++) {
            // 27 candidates, 92 through 118; bytes 0 to 458 set.
            bytes[459] = (byte) i;
            if (sha1Prefix(bytes) == -1708817579) {
                break;
            }
        }
        //460 906478732
        for (int i = -104; i < -78; i++) {
            // 26 candidates, -104 through -79; bytes 0 to 459 set.
            bytes[460] = (byte) i;
            if (sha1Prefix(bytes) == 906478732) {
                break;
            }
        }
        //461 567061800
        for (int i = -56; i < -32; i++) {
            // 24 candidates, -56 through -33; bytes 0 to 460 set.
            bytes[461] = (byte) i;
            if (sha1Prefix(bytes) == 567061800) {
                break;
            }
        }
        //462 1991487064
        for (int i = -75; i < -47; i++) {
            // 28 candidates, -75 through -48; bytes 0 to 461 set.
            bytes[462] = (byte) i;
            if (sha1Prefix(bytes) == 1991487064) {
                break;
            }
        }
        //463 927463880
        for (int i = 82; i < 100; i++) {
            // 18 candidates, 82 through 99; bytes 0 to 462 set.
            bytes[463] = (byte) i;
            if (sha1Prefix(bytes) == 927463880) {
                break;
            }
        }
        //464 127284077
        for (int i = -95; i < -82; i++) {
            // 13 candidates, -95 through -83; bytes 0 to 463 set.
            bytes[464] = (byte) i;
            if (sha1Prefix(bytes) == 127284077) {
                break;
            }
        }
        //465 -1293088139
        for (int i = 73; i < 88; i++) {
            // 15 candidates, 73 through 87; bytes 0 to 464 set.
            bytes[465] = (byte) i;
            if (sha1Prefix(bytes) == -1293088139) {
                break;
            }
        }
        //466 1898600669
        for (int i = 18; i < 37; i++) {
            // 19 candidates, 18 through 36; bytes 0 to 465 set.
            bytes[466] = (byte) i;
            if (sha1Prefix(bytes) == 1898600669) {
                break;
            }
        }
        //467 -2083646396
        for (int i = 114; i < 128; i++) {
            // 14 candidates, 114 through 127; bytes 0 to 466 set.
            bytes[467] = (byte) i;
            if (sha1Prefix(bytes) == -2083646396) {
                break;
            }
        }
        //468 -613853571
        for (int i = 13; i < 25; i++) {
            // 12 candidates, 13 through 24; bytes 0 to 467 set.
            bytes[468] = (byte) i;
            if (sha1Prefix(bytes) == -613853571) {
                break;
            }
        }
        //469 1547532650
        for (int i = -20; i < -6; i++) {
            // 14 candidates, -20 through -7; bytes 0 to 468 set.
            bytes[469] = (byte) i;
            if (sha1Prefix(bytes) == 1547532650) {
                break;
            }
        }
        //470 548593391
        for (int i = -100; i < -85; i++) {
            // 15 candidates, -100 through -86; bytes 0 to 469 set.
            bytes[470] = (byte) i;
            if (sha1Prefix(bytes) == 548593391) {
                break;
            }
        }
        //471 -1593802991
        for (int i = 24; i < 35; i++) {
            // 11 candidates, 24 through 34; bytes 0 to 470 set.
            bytes[471] = (byte) i;
            if (sha1Prefix(bytes) == -1593802991) {
                break;
            }
        }
        //472 239780706
        for (int i = 40; i < 61; i++) {
            // 21 candidates, 40 through 60; bytes 0 to 471 set.
            bytes[472] = (byte) i;
            if (sha1Prefix(bytes) == 239780706) {
                break;
            }
        }
        //473 1637907306
        for (int i = -38; i < -16; i++) {
            // 22 candidates, -38 through -17; bytes 0 to 472 set.
            bytes[473] = (byte) i;
            if (sha1Prefix(bytes) == 1637907306) {
                break;
            }
        }
        //474 -142210075
        for (int i = -26; i < -7; i++) {
            // 19 candidates, -26 through -8; bytes 0 to 473 set.
            bytes[474] = (byte) i;
            if (sha1Prefix(bytes) == -142210075) {
                break;
            }
        }
        //475 1392317663
        for (int i = 90; i < 102; i++) {
            // 12 candidates, 90 through 101; bytes 0 to 474 set.
            bytes[475] = (byte) i;
            if (sha1Prefix(bytes) == 1392317663) {
                break;
            }
        }
        //476 -1708936312
        for (int i = 7; i < 33; i++) {
            // 26 candidates, 7 through 32; bytes 0 to 475 set.
            bytes[476] = (byte) i;
            if (sha1Prefix(bytes) == -1708936312) {
                break;
            }
        }
        //477 -1871796845
        for (int i = -128; i < -119; i++) {
            // 9 candidates, -128 through -120; bytes 0 to 476 set.
            bytes[477] = (byte) i;
            if (sha1Prefix(bytes) == -1871796845) {
                break;
            }
        }
        //478 -1732767745
        for (int i = 39; i < 54; i++) {
            // 15 candidates, 39 through 53; bytes 0 to 477 set.
            bytes[478] = (byte) i;
            if (sha1Prefix(bytes) == -1732767745) {
                break;
            }
        }
        //479 -1685633793
        for (int i = -116; i < -93; i++) {
            // 23 candidates, -116 through -94; bytes 0 to 478 set.
            bytes[479] = (byte) i;
            if (sha1Prefix(bytes) == -1685633793) {
                break;
            }
        }
        //480 -1144762440
        for (int i = 55; i < 74; i++) {
            // 19 candidates, 55 through 73; bytes 0 to 479 set.
            bytes[480] = (byte) i;
            if (sha1Prefix(bytes) == -1144762440) {
                break;
            }
        }
        //481 -798164805
        for (int i = -128; i < -119; i++) {
            // 9 candidates, -128 through -120; bytes 0 to 480 set.
            bytes[481] = (byte) i;
            if (sha1Prefix(bytes) == -798164805) {
                break;
            }
        }
        //482 494315725
        for (int i = 111; i < 126; i++) {
            // 15 candidates, 111 through 125; bytes 0 to 481 set.
            bytes[482] = (byte) i;
            if (sha1Prefix(bytes) == 494315725) {
                break;
            }
        }
        //483 1832664678
        for (int i = -63; i < -34; i++) {
            // 29 candidates, -63 through -35; bytes 0 to 482 set.
            bytes[483] = (byte) i;
            if (sha1Prefix(bytes) == 1832664678) {
                break;
            }
        }
        //484 974953023
        for (int i = 28; i < 55; i++) {
            // 27 candidates, 28 through 54; bytes 0 to 483 set.
            bytes[484] = (byte) i;
            if (sha1Prefix(bytes) == 974953023) {
                break;
            }
        }
        //485 -287543219
        for (int i = 29; i < 39; i++) {
            // 10 candidates, 29 through 38; bytes 0 to 484 set.
            bytes[485] = (byte) i;
            if (sha1Prefix(bytes) == -287543219) {
                break;
            }
        }
        //486 -1163155259
        for (int i = -16; i < 10; i++) {
            // 26 candidates, -16 through 9; bytes 0 to 485 set.
            bytes[486] = (byte) i;
            if (sha1Prefix(bytes) == -1163155259) {
                break;
            }
        }
        //487 -2131289321
        for (int i = 104; i < 123; i++) {
            // 19 candidates, 104 through 122; bytes 0 to 486 set.
            bytes[487] = (byte) i;
            if (sha1Prefix(bytes) == -2131289321) {
                break;
            }
        }
        //488 -158492367
        for (int i = 19; i < 35; i++) {
            // 16 candidates, 19 through 34; bytes 0 to 487 set.
            bytes[488] = (byte) i;
            if (sha1Prefix(bytes) == -158492367) {
                break;
            }
        }
        //489 -1873220177
        for (int i = 43; i < 64; i++) {
            // 21 candidates, 43 through 63; bytes 0 to 488 set.
            bytes[489] = (byte) i;
            if (sha1Prefix(bytes) == -1873220177) {
                break;
            }
        }
        //490 -1202958714
        for (int i = -47; i < -24; i++) {
            // 23 candidates, -47 through -25; bytes 0 to 489 set.
            bytes[490] = (byte) i;
            if (sha1Prefix(bytes) == -1202958714) {
                break;
            }
        }
        //491 672526840
        for (int i = -94; i < -64; i++) {
            // 30 candidates, -94 through -65; bytes 0 to 490 set.
            bytes[491] = (byte) i;
            if (sha1Prefix(bytes) == 672526840) {
                break;
            }
        }
        //492 1322225052
        for (int i = 6; i < 27; i++) {
            // 21 candidates, 6 through 26; bytes 0 to 491 set.
            bytes[492] = (byte) i;
            if (sha1Prefix(bytes) == 1322225052) {
                break;
            }
        }
        //493 -1634723361
        for (int i = -4; i < 15; i++) {
            // 19 candidates, -4 through 14; bytes 0 to 492 set.
            bytes[493] = (byte) i;
            if (sha1Prefix(bytes) == -1634723361) {
                break;
            }
        }
        //494 -1636590841
        for (int i = -101; i < -82; i++) {
            // 19 candidates, -101 through -83; bytes 0 to 493 set.
            bytes[494] = (byte) i;
            if (sha1Prefix(bytes) == -1636590841) {
                break;
            }
        }
        //495 862650710
        for (int i = -46; i < -36; i++) {
            // 10 candidates, -46 through -37; bytes 0 to 494 set.
            bytes[495] = (byte) i;
            if (sha1Prefix(bytes) == 862650710) {
                break;
            }
        }
        //496 1876012782
        for (int i = -111; i < -92; i++) {
            // 19 candidates, -111 through -93; bytes 0 to 495 set.
            bytes[496] = (byte) i;
            if (sha1Prefix(bytes) == 1876012782) {
                break;
            }
        }
        //497 -408903098
        for (int i = -104; i < -90; i++) {
            // 14 candidates, -104 through -91; bytes 0 to 496 set.
            bytes[497] = (byte) i;
            if (sha1Prefix(bytes) == -408903098) {
                break;
            }
        }
        //498 163558321
        for (int i = -59; i < -47; i++) {
            // 12 candidates, -59 through -48; bytes 0 to 497 set.
            bytes[498] = (byte) i;
            if (sha1Prefix(bytes) == 163558321) {
                break;
            }
        }
        //499 785887058
        for (int i = 17; i < 21; i++) {
            // 4 candidates, 17 through 20; bytes 0 to 498 set.
            bytes[499] = (byte) i;
            if (sha1Prefix(bytes) == 785887058) {
                break;
            }
        }
        //500 -1577176808
        for (int i = 68; i < 91; i++) {
            // 23 candidates, 68 through 90; bytes 0 to 499 set.
            bytes[500] = (byte) i;
            if (sha1Prefix(bytes) == -1577176808) {
                break;
            }
        }
        //501 311476011
        for (int i = -15; i < 3; i++) {
            // 18 candidates, -15 through 2; bytes 0 to 500 set.
            bytes[501] = (byte) i;
            if (sha1Prefix(bytes) == 311476011) {
                break;
            }
        }
        //502 -1976526120
        for (int i = -128; i < -111; i++) {
            // 17 candidates, -128 through -112; bytes 0 to 501 set.
            bytes[502] = (byte) i;
            if (sha1Prefix(bytes) == -1976526120) {
                break;
            }
        }
        //503 959567144
        for (int i = -9; i < 17; i++) {
            // 26 candidates, -9 through 16; bytes 0 to 502 set.
            bytes[503] = (byte) i;
            if (sha1Prefix(bytes) == 959567144) {
                break;
            }
        }
        //504 -1872462539
        for (int i = 40; i < 55; i++) {
            // 15 candidates, 40 through 54; bytes 0 to 503 set.
            bytes[504] = (byte) i;
            if (sha1Prefix(bytes) == -1872462539) {
                break;
            }
        }
        //505 988857830
        for (int i = 91; i < 108; i++) {
            // 17 candidates, 91 through 107; bytes 0 to 504 set.
            bytes[505] = (byte) i;
            if (sha1Prefix(bytes) == 988857830) {
                break;
            }
        }
        //506 1847978671
        for (int i = -55; i < -43; i++) {
            // 12 candidates, -55 through -44; bytes 0 to 505 set.
            bytes[506] = (byte) i;
            if (sha1Prefix(bytes) == 1847978671) {
                break;
            }
        }
        //507 -1368808956
        for (int i = -70; i < -55; i++) {
            // 15 candidates, -70 through -56; bytes 0 to 506 set.
            bytes[507] = (byte) i;
            if (sha1Prefix(bytes) == -1368808956) {
                break;
            }
        }
        //508 -390585429
        for (int i = -116; i < -94; i++) {
            // 22 candidates, -116 through -95; bytes 0 to 507 set.
            bytes[508] = (byte) i;
            if (sha1Prefix(bytes) == -390585429) {
                break;
            }
        }
        //509 1810285607
        for (int i = 113; i < 127; i++) {
            // 14 candidates, 113 through 126; bytes 0 to 508 set.
            bytes[509] = (byte) i;
            if (sha1Prefix(bytes) == 1810285607) {
                break;
            }
        }
        //510 -148561965
        for (int i = 37; i < 53; i++) {
            // 16 candidates, 37 through 52; bytes 0 to 509 set.
            bytes[510] = (byte) i;
            if (sha1Prefix(bytes) == -148561965) {
                break;
            }
        }
        //511 829706963
        for (int i = 34; i < 47; i++) {
            // 13 candidates, 34 through 46; bytes 0 to 510 set.
            bytes[511] = (byte) i;
            if (sha1Prefix(bytes) == 829706963) {
                break;
            }
        }
        //512 -1853348600
        for (int i = -41; i < -29; i++) {
            // 12 candidates, -41 through -30; bytes 0 to 511 set.
            bytes[512] = (byte) i;
            if (sha1Prefix(bytes) == -1853348600) {
                break;
            }
        }
        //513 917383381
        for (int i = 34; i < 49; i++) {
            // 15 candidates, 34 through 48; bytes 0 to 512 set.
            bytes[513] = (byte) i;
            if (sha1Prefix(bytes) == 917383381) {
                break;
            }
        }
        //514 1646595025
        for (int i = 85; i < 102; i++) {
            // 17 candidates, 85 through 101; bytes 0 to 513 set.
            bytes[514] = (byte) i;
            if (sha1Prefix(bytes) == 1646595025) {
                break;
            }
        }
        //515 -2037450900
        for (int i = -102; i < -90; i++) {
            // 12 candidates, -102 through -91; bytes 0 to 514 set.
            bytes[515] = (byte) i;
            if (sha1Prefix(bytes) == -2037450900) {
                break;
            }
        }
        //516 1211716245
        for (int i = 85; i < 102; i++) {
            // 17 candidates, 85 through 101; bytes 0 to 515 set.
            bytes[516] = (byte) i;
            if (sha1Prefix(bytes) == 1211716245) {
                break;
            }
        }
        //517 1406781560
        for (int i = 9; i < 25; i++) {
            // 16 candidates, 9 through 24; bytes 0 to 516 set.
            bytes[517] = (byte) i;
            if (sha1Prefix(bytes) == 1406781560) {
                break;
            }
        }
        //518 1773319908
        for (int i = -88; i < -60; i++) {
            // 28 candidates, -88 through -61; bytes 0 to 517 set.
            bytes[518] = (byte) i;
            if (sha1Prefix(bytes) == 1773319908) {
                break;
            }
        }
        //519 -1175419054
        for (int i = 25; i < 45; i++) {
            // 20 candidates, 25 through 44; bytes 0 to 518 set.
            bytes[519] = (byte) i;
            if (sha1Prefix(bytes) == -1175419054) {
                break;
            }
        }
        //520 -1256279965
        for (int i = 83; i < 102; i++) {
            // 19 candidates, 83 through 101; bytes 0 to 519 set.
            bytes[520] = (byte) i;
            if (sha1Prefix(bytes) == -1256279965) {
                break;
            }
        }
        //521 -1401077425
        for (int i = 109; i < 119; i++) {
            // 10 candidates, 109 through 118; bytes 0 to 520 set.
            bytes[521] = (byte) i;
            if (sha1Prefix(bytes) == -1401077425) {
                break;
            }
        }
        //522 -1134706471
        for (int i = 1; i < 26; i++) {
            // 25 candidates, 1 through 25; bytes 0 to 521 set.
            bytes[522] = (byte) i;
            if (sha1Prefix(bytes) == -1134706471) {
                break;
            }
        }
        //523 1417488211
        for (int i = 94; i < 110; i++) {
            // 16 candidates, 94 through 109; bytes 0 to 522 set.
            bytes[523] = (byte) i;
            if (sha1Prefix(bytes) == 1417488211) {
                break;
            }
        }
        //524 215201023
        for (int i = 62; i < 77; i++) {
            // 15 candidates, 62 through 76; bytes 0 to 523 set.
            bytes[524] = (byte) i;
            if (sha1Prefix(bytes) == 215201023) {
                break;
            }
        }
        //525 -1885036828
        for (int i = 23; i < 38; i++) {
            // 15 candidates, 23 through 37; bytes 0 to 524 set.
            bytes[525] = (byte) i;
            if (sha1Prefix(bytes) == -1885036828) {
                break;
            }
        }
        //526 -1409891377
        for (int i = 25; i < 45; i++) {
            // 20 candidates, 25 through 44; bytes 0 to 525 set.
            bytes[526] = (byte) i;
            if (sha1Prefix(bytes) == -1409891377) {
                break;
            }
        }
        //527 1072219374
        for (int i = -56; i < -34; i++) {
            // 22 candidates, -56 through -35; bytes 0 to 526 set.
            bytes[527] = (byte) i;
            if (sha1Prefix(bytes) == 1072219374) {
                break;
            }
        }
        //528 -1347966641
        for (int i = 111; i < 128; i++) {
            // 17 candidates, 111 through 127; bytes 0 to 527 set.
            bytes[528] = (byte) i;
            if (sha1Prefix(bytes) == -1347966641) {
                break;
            }
        }
        //529 2139985145
        for (int i = -36; i < -30; i++) {
            // 6 candidates, -36 through -31; bytes 0 to 528 set.
            bytes[529] = (byte) i;
            if (sha1Prefix(bytes) == 2139985145) {
                break;
            }
        }
        //530 1309542754
        for (int i = -58; i < -42; i++) {
            // 16 candidates, -58 through -43; bytes 0 to 529 set.
            bytes[530] = (byte) i;
            if (sha1Prefix(bytes) == 1309542754) {
                break;
            }
        }
        //531 -263224481
        for (int i = 56; i < 82; i++) {
            // 26 candidates, 56 through 81; bytes 0 to 530 set.
            bytes[531] = (byte) i;
            if (sha1Prefix(bytes) == -263224481) {
                break;
            }
        }
        //532 787736455
        for (int i = -110; i < -89; i++) {
            // 21 candidates, -110 through -90; bytes 0 to 531 set.
            bytes[532] = (byte) i;
            if (sha1Prefix(bytes) == 787736455) {
                break;
            }
        }
        //533 -1632224636
        for (int i = 19; i < 24; i++) {
            // 5 candidates, 19 through 23; bytes 0 to 532 set.
            bytes[533] = (byte) i;
            if (sha1Prefix(bytes) == -1632224636) {
                break;
            }
        }
        //534 1541587951
        for (int i = 112; i < 127; i++) {
            // 15 candidates, 112 through 126; bytes 0 to 533 set.
            bytes[534] = (byte) i;
            if (sha1Prefix(bytes) == 1541587951) {
                break;
            }
        }
        //535 1980208703
        for (int i = 61; i < 65; i++) {
            // 4 candidates, 61 through 64; bytes 0 to 534 set.
            bytes[535] = (byte) i;
            if (sha1Prefix(bytes) == 1980208703) {
                break;
            }
        }
        //536 -902659885
        for (int i = -92; i < -74; i++) {
            // 18 candidates, -92 through -75; bytes 0 to 535 set.
            bytes[536] = (byte) i;
            if (sha1Prefix(bytes) == -902659885) {
                break;
            }
        }
        //537 -1008475041
        for (int i = -81; i < -66; i++) {
            // 15 candidates, -81 through -67; bytes 0 to 536 set.
            bytes[537] = (byte) i;
            if (sha1Prefix(bytes) == -1008475041) {
                break;
            }
        }
        //538 441783793
        for (int i = 64; i < 77; i++) {
            // 13 candidates, 64 through 76; bytes 0 to 537 set.
            bytes[538] = (byte) i;
            if (sha1Prefix(bytes) == 441783793) {
                break;
            }
        }
        //539 1670341151
        for (int i = 1; i < 11; i++) {
            // 10 candidates, 1 through 10; bytes 0 to 538 set.
            bytes[539] = (byte) i;
            if (sha1Prefix(bytes) == 1670341151) {
                break;
            }
        }
        //540 1097700878
        for (int i = -27; i < -6; i++) {
            // 21 candidates, -27 through -7; bytes 0 to 539 set.
            bytes[540] = (byte) i;
            if (sha1Prefix(bytes) == 1097700878) {
                break;
            }
        }
        //541 313998476
        for (int i = 2; i < 19; i++) {
            // 17 candidates, 2 through 18; bytes 0 to 540 set.
            bytes[541] = (byte) i;
            if (sha1Prefix(bytes) == 313998476) {
                break;
            }
        }
        //542 121765257
        for (int i = -100; i < -71; i++) {
            // 29 candidates, -100 through -72; bytes 0 to 541 set.
            bytes[542] = (byte) i;
            if (sha1Prefix(bytes) == 121765257) {
                break;
            }
        }
        //543 -779139580
        for (int i = 98; i < 101; i++) {
            // 3 candidates, 98 through 100; bytes 0 to 542 set.
            bytes[543] = (byte) i;
            if (sha1Prefix(bytes) == -779139580) {
                break;
            }
        }
        //544 -1482871091
        for (int i = 86; i < 100; i++) {
            // 14 candidates, 86 through 99; bytes 0 to 543 set.
            bytes[544] = (byte) i;
            if (sha1Prefix(bytes) == -1482871091) {
                break;
            }
        }
        //545 -301527229
        for (int i = 20; i < 40; i++) {
            // 20 candidates, 20 through 39; bytes 0 to 544 set.
            bytes[545] = (byte) i;
            if (sha1Prefix(bytes) == -301527229) {
                break;
            }
        }
        //546 2044906044
        for (int i = -44; i < -23; i++) {
            // 21 candidates, -44 through -24; bytes 0 to 545 set.
            bytes[546] = (byte) i;
            if (sha1Prefix(bytes) == 2044906044) {
                break;
            }
        }
        //547 1331212545
        for (int i = 35; i < 48; i++) {
            // 13 candidates, 35 through 47; bytes 0 to 546 set.
            bytes[547] = (byte) i;
            if (sha1Prefix(bytes) == 1331212545) {
                break;
            }
        }
        //548 1268510554
        for (int i = 76; i < 95; i++) {
            // 19 candidates, 76 through 94; bytes 0 to 547 set.
            bytes[548] = (byte) i;
            if (sha1Prefix(bytes) == 1268510554) {
                break;
            }
        }
        //549 685987904
        for (int i = 46; i < 61; i++) {
            // 15 candidates, 46 through 60; bytes 0 to 548 set.
            bytes[549] = (byte) i;
            if (sha1Prefix(bytes) == 685987904) {
                break;
            }
        }
        //550 -532995680
        for (int i = -41; i < -19; i++) {
            // 22 candidates, -41 through -20; bytes 0 to 549 set.
            bytes[550] = (byte) i;
            if (sha1Prefix(bytes) == -532995680) {
                break;
            }
        }
        //551 248724450
        for (int i = 78; i < 98; i++) {
            // 20 candidates, 78 through 97; bytes 0 to 550 set.
            bytes[551] = (byte) i;
            if (sha1Prefix(bytes) == 248724450) {
                break;
            }
        }
        //552 437728418
        for (int i = -95; i < -76; i++) {
            // 19 candidates, -95 through -77; bytes 0 to 551 set.
            bytes[552] = (byte) i;
            if (sha1Prefix(bytes) == 437728418) {
                break;
            }
        }
        //553 1752916887
        for (int i = 79; i < 97; i++) {
            // 18 candidates, 79 through 96; bytes 0 to 552 set.
            bytes[553] = (byte) i;
            if (sha1Prefix(bytes) == 1752916887) {
                break;
            }
        }
        //554 -1925920703
        for (int i = -98; i < -81; i++) {
            // 17 candidates, -98 through -82; bytes 0 to 553 set.
            bytes[554] = (byte) i;
            if (sha1Prefix(bytes) == -1925920703) {
                break;
            }
        }
        //555 194519334
        for (int i = -43; i < -33; i++) {
            // 10 candidates, -43 through -34; bytes 0 to 554 set.
            bytes[555] = (byte) i;
            if (sha1Prefix(bytes) == 194519334) {
                break;
            }
        }
        //556 -2066702272
        for (int i = -61; i < -53; i++) {
            // 8 candidates, -61 through -54; bytes 0 to 555 set.
            bytes[556] = (byte) i;
            if (sha1Prefix(bytes) == -2066702272) {
                break;
            }
        }
        //557 1718132455
        for (int i = 94; i < 104; i++) {
            // 10 candidates, 94 through 103; bytes 0 to 556 set.
            bytes[557] = (byte) i;
            if (sha1Prefix(bytes) == 1718132455) {
                break;
            }
        }
        //558 1324979000
        for (int i = -40; i < -33; i++) {
            // 7 candidates, -40 through -34; bytes 0 to 557 set.
            bytes[558] = (byte) i;
            if (sha1Prefix(bytes) == 1324979000) {
                break;
            }
        }
        //559 604471446
        for (int i = 117; i < 128; i++) {
            // 11 candidates, 117 through 127; bytes 0 to 558 set.
            bytes[559] = (byte) i;
            if (sha1Prefix(bytes) == 604471446) {
                break;
            }
        }
        //560 1185528496
        for (int i = 85; i < 97; i++) {
            // 12 candidates, 85 through 96; bytes 0 to 559 set.
            bytes[560] = (byte) i;
            if (sha1Prefix(bytes) == 1185528496) {
                break;
            }
        }
        //561 985980976
        for (int i = -57; i < -26; i++) {
            // 31 candidates, -57 through -27; bytes 0 to 560 set.
            bytes[561] = (byte) i;
            if (sha1Prefix(bytes) == 985980976) {
                break;
            }
        }
        //562 -517939377
        for (int i = -2; i < 13; i++) {
            // 15 candidates, -2 through 12; bytes 0 to 561 set.
            bytes[562] = (byte) i;
            if (sha1Prefix(bytes) == -517939377) {
                break;
            }
        }
        //563 514279644
        for (int i = 16; i < 41; i++) {
            // 25 candidates, 16 through 40; bytes 0 to 562 set.
            bytes[563] = (byte) i;
            if (sha1Prefix(bytes) == 514279644) {
                break;
            }
        }
        //564 1841999
        for (int i = -83; i < -74; i++) {
            // 9 candidates, -83 through -75; bytes 0 to 563 set.
            bytes[564] = (byte) i;
            if (sha1Prefix(bytes) == 1841999) {
                break;
            }
        }
        //565 1920375151
        for (int i = -57; i < -35; i++) {
            // 22 candidates, -57 through -36; bytes 0 to 564 set.
            bytes[565] = (byte) i;
            if (sha1Prefix(bytes) == 1920375151) {
                break;
            }
        }
        //566 -196551753
        for (int i = -39; i < -18; i++) {
            // 21 candidates, -39 through -19; bytes 0 to 565 set.
            bytes[566] = (byte) i;
            if (sha1Prefix(bytes) == -196551753) {
                break;
            }
        }
        //567 -414578980
        for (int i = 104; i < 112; i++) {
            // 8 candidates, 104 through 111; bytes 0 to 566 set.
            bytes[567] = (byte) i;
            if (sha1Prefix(bytes) == -414578980) {
                break;
            }
        }
        //568 1160536231
        for (int i = -128; i < -120; i++) {
            // 8 candidates, -128 through -121; bytes 0 to 567 set.
            bytes[568] = (byte) i;
            if (sha1Prefix(bytes) == 1160536231) {
                break;
            }
        }
        //569 2111313277
        for (int i = 46; i < 65; i++) {
            // 19 candidates, 46 through 64; bytes 0 to 568 set.
            bytes[569] = (byte) i;
            if (sha1Prefix(bytes) == 2111313277) {
                break;
            }
        }
        //570 1153139002
        for (int i = -105; i < -91; i++) {
            // 14 candidates, -105 through -92; bytes 0 to 569 set.
            bytes[570] = (byte) i;
            if (sha1Prefix(bytes) == 1153139002) {
                break;
            }
        }
        //571 1288232572
        for (int i = 69; i < 81; i++) {
            // 12 candidates, 69 through 80; bytes 0 to 570 set.
            bytes[571] = (byte) i;
            if (sha1Prefix(bytes) == 1288232572) {
                break;
            }
        }
        //572 1253818703
        for (int i = 90; i < 97; i++) {
            // 7 candidates, 90 through 96; bytes 0 to 571 set.
            bytes[572] = (byte) i;
            if (sha1Prefix(bytes) == 1253818703) {
                break;
            }
        }
        //573 330981766
        for (int i = 91; i < 111; i++) {
            // 20 candidates, 91 through 110; bytes 0 to 572 set.
            bytes[573] = (byte) i;
            if (sha1Prefix(bytes) == 330981766) {
                break;
            }
        }
        //574 -348802509
        for (int i = 66; i < 77; i++) {
            // 11 candidates, 66 through 76; bytes 0 to 573 set.
            bytes[574] = (byte) i;
            if (sha1Prefix(bytes) == -348802509) {
                break;
            }
        }
        //575 -1535394335
        for (int i = 87; i < 108; i++) {
            // 21 candidates, 87 through 107; bytes 0 to 574 set.
            bytes[575] = (byte) i;
            if (sha1Prefix(bytes) == -1535394335) {
                break;
            }
        }
        //576 82872170
        for (int i = -124; i < -117; i++) {
            // 7 candidates, -124 through -118; bytes 0 to 575 set.
            bytes[576] = (byte) i;
            if (sha1Prefix(bytes) == 82872170) {
                break;
            }
        }
        //577 -2138770479
        for (int i = 102; i < 118; i++) {
            // 16 candidates, 102 through 117; bytes 0 to 576 set.
            bytes[577] = (byte) i;
            if (sha1Prefix(bytes) == -2138770479) {
                break;
            }
        }
        //578 -653870087
        for (int i = 94; i < 113; i++) {
            // 19 candidates, 94 through 112; bytes 0 to 577 set.
            bytes[578] = (byte) i;
            if (sha1Prefix(bytes) == -653870087) {
                break;
            }
        }
        //579 -847083285
        for (int i = -36; i < -21; i++) {
            // 15 candidates, -36 through -22; bytes 0 to 578 set.
            bytes[579] = (byte) i;
            if (sha1Prefix(bytes) == -847083285) {
                break;
            }
        }
        //580 -779232964
        for (int i = -62; i < -41; i++) {
            // 21 candidates, -62 through -42; bytes 0 to 579 set.
            bytes[580] = (byte) i;
            if (sha1Prefix(bytes) == -779232964) {
                break;
            }
        }
        //581 -1546208828
        for (int i = -88; i < -76; i++) {
            // 12 candidates, -88 through -77; bytes 0 to 580 set.
            bytes[581] = (byte) i;
            if (sha1Prefix(bytes) == -1546208828) {
                break;
            }
        }
        //582 347240129
        for (int i = -37; i < -25; i++) {
            // 12 candidates, -37 through -26; bytes 0 to 581 set.
            bytes[582] = (byte) i;
            if (sha1Prefix(bytes) == 347240129) {
                break;
            }
        }
        //583 1868204460
        for (int i = 101; i < 117; i++) {
            // 16 candidates, 101 through 116; bytes 0 to 582 set.
            bytes[583] = (byte) i;
            if (sha1Prefix(bytes) == 1868204460) {
                break;
            }
        }
        //584 -2057336805
        for (int i = -128; i < -112; i++) {
            // 16 candidates, -128 through -113; bytes 0 to 583 set.
            bytes[584] = (byte) i;
            if (sha1Prefix(bytes) == -2057336805) {
                break;
            }
        }
        //585 217091905
        for (int i = -93; i < -79; i++) {
            // 14 candidates, -93 through -80; bytes 0 to 584 set.
            bytes[585] = (byte) i;
            if (sha1Prefix(bytes) == 217091905) {
                break;
            }
        }
        //586 732492017
        for (int i = -85; i < -71; i++) {
            // 14 candidates, -85 through -72; bytes 0 to 585 set.
            bytes[586] = (byte) i;
            if (sha1Prefix(bytes) == 732492017) {
                break;
            }
        }
        //587 -745519543
        for (int i = -85; i < -75; i++) {
            // 10 candidates, -85 through -76; bytes 0 to 586 set.
            bytes[587] = (byte) i;
            if (sha1Prefix(bytes) == -745519543) {
                break;
            }
        }
        //588 -1062255200
        for (int i = -94; i < -74; i++) {
            // 20 candidates, -94 through -75; bytes 0 to 587 set.
            bytes[588] = (byte) i;
            if (sha1Prefix(bytes) == -1062255200) {
                break;
            }
        }
        //589 -1600101128
        for (int i = -57; i < -39; i++) {
            // 18 candidates, -57 through -40; bytes 0 to 588 set.
            bytes[589] = (byte) i;
            if (sha1Prefix(bytes) == -1600101128) {
                break;
            }
        }
        //590 -1566477880
        for (int i = 31; i < 39; i++) {
            // 8 candidates, 31 through 38; bytes 0 to 589 set.
            bytes[590] = (byte) i;
            if (sha1Prefix(bytes) == -1566477880) {
                break;
            }
        }
        //591 -393940295
        for (int i = 90; i < 107; i++) {
            // 17 candidates, 90 through 106; bytes 0 to 590 set.
            bytes[591] = (byte) i;
            if (sha1Prefix(bytes) == -393940295) {
                break;
            }
        }
        //592 1371804743
        for (int i = -115; i < -89; i++) {
            // 26 candidates, -115 through -90; bytes 0 to 591 set.
            bytes[592] = (byte) i;
            if (sha1Prefix(bytes) == 1371804743) {
                break;
            }
        }
        //593 -1304244443
        for (int i = 123; i < 128; i++) {
            // 5 candidates, 123 through 127; bytes 0 to 592 set.
            bytes[593] = (byte) i;
            if (sha1Prefix(bytes) == -1304244443) {
                break;
            }
        }
        //594 -1619203927
        for (int i = -69; i < -62; i++) {
            // 7 candidates, -69 through -63; bytes 0 to 593 set.
            bytes[594] = (byte) i;
            if (sha1Prefix(bytes) == -1619203927) {
                break;
            }
        }
        //595 -1062858092
        for (int i = 87; i < 99; i++) {
            // 12 candidates, 87 through 98; bytes 0 to 594 set.
            bytes[595] = (byte) i;
            if (sha1Prefix(bytes) == -1062858092) {
                break;
            }
        }
        //596 -1167314584
        for (int i = 35; i < 63; i++) {
            // 28 candidates, 35 through 62; bytes 0 to 595 set.
            bytes[596] = (byte) i;
            if (sha1Prefix(bytes) == -1167314584) {
                break;
            }
        }
        //597 1199853905
        for (int i = -94; i < -78; i++) {
            // 16 candidates, -94 through -79; bytes 0 to 596 set.
            bytes[597] = (byte) i;
            if (sha1Prefix(bytes) == 1199853905) {
                break;
            }
        }
        //598 1619396534
        for (int i = -93; i < -77; i++) {
            // 16 candidates, -93 through -78; bytes 0 to 597 set.
            bytes[598] = (byte) i;
            if (sha1Prefix(bytes) == 1619396534) {
                break;
            }
        }
        //599 1619396534
        for (int i = -5; i < 16; i++) {
            // 21 candidates, -5 through 15; bytes 0 to 598 set.
            bytes[599] = (byte) i;
            if (sha1Prefix(bytes) == 1619396534) {
                break;
            }
        }
        //600 -80397269
        for (int i = -108; i < -79; i++) {
            // 29 candidates, -108 through -80; bytes 0 to 599 set.
            bytes[600] = (byte) i;
            if (sha1Prefix(bytes) == -80397269) {
                break;
            }
        }
        //601 -864289757
        for (int i = -67; i < -48; i++) {
            // 19 candidates, -67 through -49; bytes 0 to 600 set.
            bytes[601] = (byte) i;
            if (sha1Prefix(bytes) == -864289757) {
                break;
            }
        }
        //602 28025665
        for (int i = 91; i < 105; i++) {
            // 14 candidates, 91 through 104; bytes 0 to 601 set.
            bytes[602] = (byte) i;
            if (sha1Prefix(bytes) == 28025665) {
                break;
            }
        }
        //603 450860420
        for (int i = -128; i < -123; i++) {
            // 5 candidates, -128 through -124; bytes 0 to 602 set.
            bytes[603] = (byte) i;
            if (sha1Prefix(bytes) == 450860420) {
                break;
            }
        }
        //604 642135095
        for (int i = -125; i < -117; i++) {
            // 8 candidates, -125 through -118; bytes 0 to 603 set.
            bytes[604] = (byte) i;
            if (sha1Prefix(bytes) == 642135095) {
                break;
            }
        }
        //605 1339497131
        for (int i = 22; i < 32; i++) {
            // 10 candidates, 22 through 31; bytes 0 to 604 set.
            bytes[605] = (byte) i;
            if (sha1Prefix(bytes) == 1339497131) {
                break;
            }
        }
        //606 -223431794
        for (int i = -117; i < -90; i++) {
            // 27 candidates, -117 through -91; bytes 0 to 605 set.
            bytes[606] = (byte) i;
            if (sha1Prefix(bytes) == -223431794) {
                break;
            }
        }
        //607 -2020091452
        for (int i = 28; i < 34; i++) {
            // 6 candidates, 28 through 33; bytes 0 to 606 set.
            bytes[607] = (byte) i;
            if (sha1Prefix(bytes) == -2020091452) {
                break;
            }
        }
        //608 65134505
        for (int i = 69; i < 99; i++) {
            // 30 candidates, 69 through 98; bytes 0 to 607 set.
            bytes[608] = (byte) i;
            if (sha1Prefix(bytes) == 65134505) {
                break;
            }
        }
        //609 -1117550767
        for (int i = -88; i < -79; i++) {
            // 9 candidates, -88 through -80; bytes 0 to 608 set.
            bytes[609] = (byte) i;
            if (sha1Prefix(bytes) == -1117550767) {
                break;
            }
        }
        //610 -1058406709
        for (int i = 100; i < 120; i++) {
            // 20 candidates, 100 through 119; bytes 0 to 609 set.
            bytes[610] = (byte) i;
            if (sha1Prefix(bytes) == -1058406709) {
                break;
            }
        }
        //611 975357899
        for (int i = -27; i < -4; i++) {
            // 23 candidates, -27 through -5; bytes 0 to 610 set.
            bytes[611] = (byte) i;
            if (sha1Prefix(bytes) == 975357899) {
                break;
            }
        }
        //612 968971299
        for (int i = 52; i < 71; i++) {
            // 19 candidates, 52 through 70; bytes 0 to 611 set.
            bytes[612] = (byte) i;
            if (sha1Prefix(bytes) == 968971299) {
                break;
            }
        }
        //613 558777222
        for (int i = 100; i < 115; i++) {
            // 15 candidates, 100 through 114; bytes 0 to 612 set.
            bytes[613] = (byte) i;
            if (sha1Prefix(bytes) == 558777222) {
                break;
            }
        }
        //614 -708119665
        for (int i = -24; i < -6; i++) {
            // 18 candidates, -24 through -7; bytes 0 to 613 set.
            bytes[614] = (byte) i;
            if (sha1Prefix(bytes) == -708119665) {
                break;
            }
        }
        //615 725272768
        for (int i = 54; i < 67; i++) {
            // 13 candidates, 54 through 66; bytes 0 to 614 set.
            bytes[615] = (byte) i;
            if (sha1Prefix(bytes) == 725272768) {
                break;
            }
        }
        //616 142844084
        for (int i = 2; i < 31; i++) {
            // 29 candidates, 2 through 30; bytes 0 to 615 set.
            bytes[616] = (byte) i;
            if (sha1Prefix(bytes) == 142844084) {
                break;
            }
        }
        //617 -1136094742
        for (int i = -39; i < -19; i++) {
            // 20 candidates, -39 through -20; bytes 0 to 616 set.
            bytes[617] = (byte) i;
            if (sha1Prefix(bytes) == -1136094742) {
                break;
            }
        }
        //618 662751880
        for (int i = -65; i < -41; i++) {
            // 24 candidates, -65 through -42; bytes 0 to 617 set.
            bytes[618] = (byte) i;
            if (sha1Prefix(bytes) == 662751880) {
                break;
            }
        }
        //619 1412362809
        for (int i = 84; i < 97; i++) {
            // 13 candidates, 84 through 96; bytes 0 to 618 set.
            bytes[619] = (byte) i;
            if (sha1Prefix(bytes) == 1412362809) {
                break;
            }
        }
        //620 -1883130369
        for (int i = -122; i < -103; i++) {
            // 19 candidates, -122 through -104; bytes 0 to 619 set.
            bytes[620] = (byte) i;
            if (sha1Prefix(bytes) == -1883130369) {
                break;
            }
        }
        //621 -1749486696
        for (int i = 56; i < 78; i++) {
            // 22 candidates, 56 through 77; bytes 0 to 620 set.
            bytes[621] = (byte) i;
            if (sha1Prefix(bytes) == -1749486696) {
                break;
            }
        }
        //622 -1823466604
        for (int i = 10; i < 27; i++) {
            // 17 candidates, 10 through 26; bytes 0 to 621 set.
            bytes[622] = (byte) i;
            if (sha1Prefix(bytes) == -1823466604) {
                break;
            }
        }
        //623 227064305
        for (int i = -44; i < -36; i++) {
            // 8 candidates, -44 through -37; bytes 0 to 622 set.
            bytes[623] = (byte) i;
            if (sha1Prefix(bytes) == 227064305) {
                break;
            }
        }
        //624 733620005
        for (int i = 30; i < 38; i++) {
            // 8 candidates, 30 through 37; bytes 0 to 623 set.
            bytes[624] = (byte) i;
            if (sha1Prefix(bytes) == 733620005) {
                break;
            }
        }
        //625 -139146101
        for (int i = 37; i < 54; i++) {
            // 17 candidates, 37 through 53; bytes 0 to 624 set.
            bytes[625] = (byte) i;
            if (sha1Prefix(bytes) == -139146101) {
                break;
            }
        }
        //626 -790167478
        for (int i = -80; i < -63; i++) {
            // 17 candidates, -80 through -64; bytes 0 to 625 set.
            bytes[626] = (byte) i;
            if (sha1Prefix(bytes) == -790167478) {
                break;
            }
        }
        //627 -1871406681
        for (int i = -119; i < -92; i++) {
            // 27 candidates, -119 through -93; bytes 0 to 626 set.
            bytes[627] = (byte) i;
            if (sha1Prefix(bytes) == -1871406681) {
                break;
            }
        }
        //628 -1618000965
        for (int i = 86; i < 116; i++) {
            // 30 candidates, 86 through 115; bytes 0 to 627 set.
            bytes[628] = (byte) i;
            if (sha1Prefix(bytes) == -1618000965) {
                break;
            }
        }
        //629 -1013487447
        for (int i = 91; i < 101; i++) {
            // 10 candidates, 91 through 100; bytes 0 to 628 set.
            bytes[629] = (byte) i;
            if (sha1Prefix(bytes) == -1013487447) {
                break;
            }
        }
        //630 353433676
        for (int i = 80; i < 94; i++) {
            // 14 candidates, 80 through 93; bytes 0 to 629 set.
            bytes[630] = (byte) i;
            if (sha1Prefix(bytes) == 353433676) {
                break;
            }
        }
        //631 -50813294
        for (int i = 42; i < 67; i++) {
            // 25 candidates, 42 through 66; bytes 0 to 630 set.
            bytes[631] = (byte) i;
            if (sha1Prefix(bytes) == -50813294) {
                break;
            }
        }
        //632 1992844473
        for (int i = -38; i < -24; i++) {
            // 14 candidates, -38 through -25; bytes 0 to 631 set.
            bytes[632] = (byte) i;
            if (sha1Prefix(bytes) == 1992844473) {
                break;
            }
        }
        //633 808167995
        for (int i = 73; i < 98; i++) {
            // 25 candidates, 73 through 97; bytes 0 to 632 set.
            bytes[633] = (byte) i;
            if (sha1Prefix(bytes) == 808167995) {
                break;
            }
        }
        //634 282132258
        for (int i = 52; i < 70; i++) {
            // 18 candidates, 52 through 69; bytes 0 to 633 set.
            bytes[634] = (byte) i;
            if (sha1Prefix(bytes) == 282132258) {
                break;
            }
        }
        //635 1068034106
        for (int i = -6; i < 21; i++) {
            // 27 candidates, -6 through 20; bytes 0 to 634 set.
            bytes[635] = (byte) i;
            if (sha1Prefix(bytes) == 1068034106) {
                break;
            }
        }
        //636 -597606381
        for (int i = 100; i < 114; i++) {
            // 14 candidates, 100 through 113; bytes 0 to 635 set.
            bytes[636] = (byte) i;
            if (sha1Prefix(bytes) == -597606381) {
                break;
            }
        }
        //637 308938091
        for (int i = -114; i < -95; i++) {
            // 19 candidates, -114 through -96; bytes 0 to 636 set.
            bytes[637] = (byte) i;
            if (sha1Prefix(bytes) == 308938091) {
                break;
            }
        }
        //638 1161378935
        for (int i = 22; i < 37; i++) {
            // 15 candidates, 22 through 36; bytes 0 to 637 set.
            bytes[638] = (byte) i;
            if (sha1Prefix(bytes) == 1161378935) {
                break;
            }
        }
        //639 1572146147
        for (int i = -85; i < -75; i++) {
            // 10 candidates, -85 through -76; bytes 0 to 638 set.
            bytes[639] = (byte) i;
            if (sha1Prefix(bytes) == 1572146147) {
                break;
            }
        }
        //640 -1682277568
        for (int i = 113; i < 128; i++) {
            // 15 candidates, 113 through 127; bytes 0 to 639 set.
            bytes[640] = (byte) i;
            if (sha1Prefix(bytes) == -1682277568) {
                break;
            }
        }
        //641 1342482432
        for (int i = -108; i < -96; i++) {
            // 12 candidates, -108 through -97; bytes 0 to 640 set.
            bytes[641] = (byte) i;
            if (sha1Prefix(bytes) == 1342482432) {
                break;
            }
        }
        //642 -1657375421
        for (int i = -34; i < -27; i++) {
            // 7 candidates, -34 through -28; bytes 0 to 641 set.
            bytes[642] = (byte) i;
            if (sha1Prefix(bytes) == -1657375421) {
                break;
            }
        }
        //643 1293124651
        for (int i = 54; i < 78; i++) {
            // 24 candidates, 54 through 77; bytes 0 to 642 set.
            bytes[643] = (byte) i;
            if (sha1Prefix(bytes) == 1293124651) {
                break;
            }
        }
        //644 -1747933950
        for (int i = -70; i < -54; i++) {
            // 16 candidates, -70 through -55; bytes 0 to 643 set.
            bytes[644] = (byte) i;
            if (sha1Prefix(bytes) == -1747933950) {
                break;
            }
        }
        //645 1168241817
        for (int i = 45; i < 63; i++) {
            // 18 candidates, 45 through 62; bytes 0 to 644 set.
            bytes[645] = (byte) i;
            if (sha1Prefix(bytes) == 1168241817) {
                break;
            }
        }
        //646 153022084
        for (int i = 105; i < 122; i++) {
            // 17 candidates, 105 through 121; bytes 0 to 645 set.
            bytes[646] = (byte) i;
            if (sha1Prefix(bytes) == 153022084) {
                break;
            }
        }
        //647 403402396
        for (int i = -104; i < -78; i++) {
            // 26 candidates, -104 through -79; bytes 0 to 646 set.
            bytes[647] = (byte) i;
            if (sha1Prefix(bytes) == 403402396) {
                break;
            }
        }
        //648 -6733099
        for (int i = 96; i < 112; i++) {
            // 16 candidates, 96 through 111; bytes 0 to 647 set.
            bytes[648] = (byte) i;
            if (sha1Prefix(bytes) == -6733099) {
                break;
            }
        }
        //649 1442699359
        for (int i = -36; i < -19; i++) {
            // 17 candidates, -36 through -20; bytes 0 to 648 set.
            bytes[649] = (byte) i;
            if (sha1Prefix(bytes) == 1442699359) {
                break;
            }
        }
        //650 -1815612929
        for (int i = -95; i < -71; i++) {
            // 24 candidates, -95 through -72; bytes 0 to 649 set.
            bytes[650] = (byte) i;
            if (sha1Prefix(bytes) == -1815612929) {
                break;
            }
        }
        //651 677144542
        for (int i = -117; i < -98; i++) {
            // 19 candidates, -117 through -99; bytes 0 to 650 set.
            bytes[651] = (byte) i;
            if (sha1Prefix(bytes) == 677144542) {
                break;
            }
        }
        //652 -462752463
        for (int i = 43; i < 61; i++) {
            // 18 candidates, 43 through 60; bytes 0 to 651 set.
            bytes[652] = (byte) i;
            if (sha1Prefix(bytes) == -462752463) {
                break;
            }
        }
        //653 -815537271
        for (int i = -67; i < -53; i++) {
            // 14 candidates, -67 through -54; bytes 0 to 652 set.
            bytes[653] = (byte) i;
            if (sha1Prefix(bytes) == -815537271) {
                break;
            }
        }
        //654 1688617887
        for (int i = -128; i < -120; i++) {
            // 8 candidates, -128 through -121; bytes 0 to 653 set.
            bytes[654] = (byte) i;
            if (sha1Prefix(bytes) == 1688617887) {
                break;
            }
        }
        //655 -1829945745
        for (int i = -50; i < -34; i++) {
            // 16 candidates, -50 through -35; bytes 0 to 654 set.
            bytes[655] = (byte) i;
            if (sha1Prefix(bytes) == -1829945745) {
                break;
            }
        }
        //656 336997444
        for (int i = 74; i < 101; i++) {
            // 27 candidates, 74 through 100; bytes 0 to 655 set.
            bytes[656] = (byte) i;
            if (sha1Prefix(bytes) == 336997444) {
                break;
            }
        }
        //657 1327215720
        for (int i = -50; i < -39; i++) {
            // 11 candidates, -50 through -40; bytes 0 to 656 set.
            bytes[657] = (byte) i;
            if (sha1Prefix(bytes) == 1327215720) {
                break;
            }
        }
        //658 1980058456
        for (int i = 2; i < 24; i++) {
            // 22 candidates, 2 through 23; bytes 0 to 657 set.
            bytes[658] = (byte) i;
            if (sha1Prefix(bytes) == 1980058456) {
                break;
            }
        }
        //659 1517486403
        for (int i = 104; i < 112; i++) {
            // 8 candidates, 104 through 111; bytes 0 to 658 set.
            bytes[659] = (byte) i;
            if (sha1Prefix(bytes) == 1517486403) {
                break;
            }
        }
        //660 169539462
        for (int i = 91; i < 111; i++) {
            // 20 candidates, 91 through 110; bytes 0 to 659 set.
            bytes[660] = (byte) i;
            if (sha1Prefix(bytes) == 169539462) {
                break;
            }
        }
        //661 -2109444703
        for (int i = 119; i < 128; i++) {
            // 9 candidates, 119 through 127; bytes 0 to 660 set.
            bytes[661] = (byte) i;
            if (sha1Prefix(bytes) == -2109444703) {
                break;
            }
        }
        //662 -46522422
        for (int i = -68; i < -56; i++) {
            // 12 candidates, -68 through -57; bytes 0 to 661 set.
            bytes[662] = (byte) i;
            if (sha1Prefix(bytes) == -46522422) {
                break;
            }
        }
        //663 1249930939
        for (int i = -7; i < 1; i++) {
            // 8 candidates, -7 through 0; bytes 0 to 662 set.
            bytes[663] = (byte) i;
            if (sha1Prefix(bytes) == 1249930939) {
                break;
            }
        }
        //664 -599644416
        for (int i = -91; i < -75; i++) {
            // 16 candidates, -91 through -76; bytes 0 to 663 set.
            bytes[664] = (byte) i;
            if (sha1Prefix(bytes) == -599644416) {
                break;
            }
        }
        //665 -1097640672
        for (int i = -72; i < -50; i++) {
            // 22 candidates, -72 through -51; bytes 0 to 664 set.
            bytes[665] = (byte) i;
            if (sha1Prefix(bytes) == -1097640672) {
                break;
            }
        }
        //666 -935740998
        for (int i = -30; i < -9; i++) {
            // 21 candidates, -30 through -10; bytes 0 to 665 set.
            bytes[666] = (byte) i;
            if (sha1Prefix(bytes) == -935740998) {
                break;
            }
        }
        //667 2083045641
        for (int i = 23; i < 31; i++) {
            // 8 candidates, 23 through 30; bytes 0 to 666 set.
            bytes[667] = (byte) i;
            if (sha1Prefix(bytes) == 2083045641) {
                break;
            }
        }
        //668 1769802664
        for (int i = -110; i < -87; i++) {
            // 23 candidates, -110 through -88; bytes 0 to 667 set.
            bytes[668] = (byte) i;
            if (sha1Prefix(bytes) == 1769802664) {
                break;
            }
        }
        //669 1137637998
        for (int i = -25; i < -7; i++) {
            // 18 candidates, -25 through -8; bytes 0 to 668 set.
            bytes[669] = (byte) i;
            if (sha1Prefix(bytes) == 1137637998) {
                break;
            }
        }
        //670 1849002496
        for (int i = -113; i < -98; i++) {
            // 15 candidates, -113 through -99; bytes 0 to 669 set.
            bytes[670] = (byte) i;
            if (sha1Prefix(bytes) == 1849002496) {
                break;
            }
        }
        //671 2356839
        for (int i = 31; i < 48; i++) {
            // 17 candidates, 31 through 47; bytes 0 to 670 set.
            bytes[671] = (byte) i;
            if (sha1Prefix(bytes) == 2356839) {
                break;
            }
        }
        //672 -1747457444
        for (int i = -117; i < -98; i++) {
            // 19 candidates, -117 through -99; bytes 0 to 671 set.
            bytes[672] = (byte) i;
            if (sha1Prefix(bytes) == -1747457444) {
                break;
            }
        }
        //673 2124505735
        for (int i = 22; i < 29; i++) {
            // 7 candidates, 22 through 28; bytes 0 to 672 set.
            bytes[673] = (byte) i;
            if (sha1Prefix(bytes) == 2124505735) {
                break;
            }
        }
        //674 1414577630
        for (int i = 7; i < 19; i++) {
            // 12 candidates, 7 through 18; bytes 0 to 673 set.
            bytes[674] = (byte) i;
            if (sha1Prefix(bytes) == 1414577630) {
                break;
            }
        }
        //675 -1435148201
        for (int i = -63; i < -51; i++) {
            // 12 candidates, -63 through -52; bytes 0 to 674 set.
            bytes[675] = (byte) i;
            if (sha1Prefix(bytes) == -1435148201) {
                break;
            }
        }
        //676 -2023584371
        for (int i = -30; i < -12; i++) {
            // 18 candidates, -30 through -13; bytes 0 to 675 set.
            bytes[676] = (byte) i;
            if (sha1Prefix(bytes) == -2023584371) {
                break;
            }
        }
        //677 -841757561
        for (int i = 88; i < 107; i++) {
            // 19 candidates, 88 through 106; bytes 0 to 676 set.
            bytes[677] = (byte) i;
            if (sha1Prefix(bytes) == -841757561) {
                break;
            }
        }
        //678 1553065492
        for (int i = -18; i < -3; i++) {
            // 15 candidates, -18 through -4; bytes 0 to 677 set.
            bytes[678] = (byte) i;
            if (sha1Prefix(bytes) == 1553065492) {
                break;
            }
        }
        //679 -70638300
        for (int i = -126; i < -98; i++) {
            // 28 candidates, -126 through -99; bytes 0 to 678 set.
            bytes[679] = (byte) i;
            if (sha1Prefix(bytes) == -70638300) {
                break;
            }
        }
        //680 -1404381760
        for (int i = 78; i < 93; i++) {
            // 15 candidates, 78 through 92; bytes 0 to 679 set.
            bytes[680] = (byte) i;
            if (sha1Prefix(bytes) == -1404381760) {
                break;
            }
        }
        //681 -430784446
        for (int i = 112; i < 116; i++) {
            // 4 candidates, 112 through 115; bytes 0 to 680 set.
            bytes[681] = (byte) i;
            if (sha1Prefix(bytes) == -430784446) {
                break;
            }
        }
        //682 -939441992
        for (int i = -24; i < -9; i++) {
            // 15 candidates, -24 through -10; bytes 0 to 681 set.
            bytes[682] = (byte) i;
            if (sha1Prefix(bytes) == -939441992) {
                break;
            }
        }
        //683 1156331858
        for (int i = -128; i < -119; i++) {
            // 9 candidates, -128 through -120; bytes 0 to 682 set.
            bytes[683] = (byte) i;
            if (sha1Prefix(bytes) == 1156331858) {
                break;
            }
        }
        //684 -59529800
        for (int i = -65; i < -34; i++) {
            // 31 candidates, -65 through -35; bytes 0 to 683 set.
            bytes[684] = (byte) i;
            if (sha1Prefix(bytes) == -59529800) {
                break;
            }
        }
        //685 -659410280
        for (int i = 2; i < 12; i++) {
            // 10 candidates, 2 through 11; bytes 0 to 684 set.
            bytes[685] = (byte) i;
            if (sha1Prefix(bytes) == -659410280) {
                break;
            }
        }
        //686 540821385
        for (int i = -15; i < -5; i++) {
            // 10 candidates, -15 through -6; bytes 0 to 685 set.
            bytes[686] = (byte) i;
            if (sha1Prefix(bytes) == 540821385) {
                break;
            }
        }
        //687 932323428
        for (int i = 108; i < 128; i++) {
            // 20 candidates, 108 through 127; bytes 0 to 686 set.
            bytes[687] = (byte) i;
            if (sha1Prefix(bytes) == 932323428) {
                break;
            }
        }
        //688 -764307282
        for (int i = -14; i < -3; i++) {
            // 11 candidates, -14 through -4; bytes 0 to 687 set.
            bytes[688] = (byte) i;
            if (sha1Prefix(bytes) == -764307282) {
                break;
            }
        }
        //689 1061147013
        for (int i = 54; i < 75; i++) {
            // 21 candidates, 54 through 74; bytes 0 to 688 set.
            bytes[689] = (byte) i;
            if (sha1Prefix(bytes) == 1061147013) {
                break;
            }
        }
        //690 1110264461
        for (int i = -27; i < -17; i++) {
            // 10 candidates, -27 through -18; bytes 0 to 689 set.
            bytes[690] = (byte) i;
            if (sha1Prefix(bytes) == 1110264461) {
                break;
            }
        }
        //691 1064297692
        for (int i = 26; i < 40; i++) {
            // 14 candidates, 26 through 39; bytes 0 to 690 set.
            bytes[691] = (byte) i;
            if (sha1Prefix(bytes) == 1064297692) {
                break;
            }
        }
        //692 464594425
        for (int i = -55; i < -36; i++) {
            // 19 candidates, -55 through -37; bytes 0 to 691 set.
            bytes[692] = (byte) i;
            if (sha1Prefix(bytes) == 464594425) {
                break;
            }
        }
        //693 1924139892
        for (int i = -62; i < -51; i++) {
            // 11 candidates, -62 through -52; bytes 0 to 692 set.
            bytes[693] = (byte) i;
            if (sha1Prefix(bytes) == 1924139892) {
                break;
            }
        }
        //694 584905392
        for (int i = -19; i < -7; i++) {
            // 12 candidates, -19 through -8; bytes 0 to 693 set.
            bytes[694] = (byte) i;
            if (sha1Prefix(bytes) == 584905392) {
                break;
            }
        }
        //695 -1793668624
        for (int i = -125; i < -106; i++) {
            // 19 candidates, -125 through -107; bytes 0 to 694 set.
            bytes[695] = (byte) i;
            if (sha1Prefix(bytes) == -1793668624) {
                break;
            }
        }
        //696 -1002107192
        for (int i = -91; i < -65; i++) {
            // 26 candidates, -91 through -66; bytes 0 to 695 set.
            bytes[696] = (byte) i;
            if (sha1Prefix(bytes) == -1002107192) {
                break;
            }
        }
        //697 1072183792
        for (int i = -54; i < -32; i++) {
            // 22 candidates, -54 through -33; bytes 0 to 696 set.
            bytes[697] = (byte) i;
            if (sha1Prefix(bytes) == 1072183792) {
                break;
            }
        }
        //698 905754073
        for (int i = -100; i < -91; i++) {
            // 9 candidates, -100 through -92; bytes 0 to 697 set.
            bytes[698] = (byte) i;
            if (sha1Prefix(bytes) == 905754073) {
                break;
            }
        }
        //699 -541020211
        for (int i = -13; i < 10; i++) {
            // 23 candidates, -13 through 9; bytes 0 to 698 set.
            bytes[699] = (byte) i;
            if (sha1Prefix(bytes) == -541020211) {
                break;
            }
        }
        //700 -1823808854
        for (int i = 23; i < 40; i++) {
            // 17 candidates, 23 through 39; bytes 0 to 699 set.
            bytes[700] = (byte) i;
            if (sha1Prefix(bytes) == -1823808854) {
                break;
            }
        }
        //701 -1471527433
        for (int i = 105; i < 119; i++) {
            // 14 candidates, 105 through 118; bytes 0 to 700 set.
            bytes[701] = (byte) i;
            if (sha1Prefix(bytes) == -1471527433) {
                break;
            }
        }
        //702 -166309771
        for (int i = 15; i < 36; i++) {
            // 21 candidates, 15 through 35; bytes 0 to 701 set.
            bytes[702] = (byte) i;
            if (sha1Prefix(bytes) == -166309771) {
                break;
            }
        }
        //703 -601191355
        for (int i = 42; i < 56; i++) {
            // 14 candidates, 42 through 55; bytes 0 to 702 set.
            bytes[703] = (byte) i;
            if (sha1Prefix(bytes) == -601191355) {
                break;
            }
        }
        //704 -1690876660
        for (int i = -5; i < 12; i++) {
            // 17 candidates, -5 through 11; bytes 0 to 703 set.
            bytes[704] = (byte) i;
            if (sha1Prefix(bytes) == -1690876660) {
                break;
            }
        }
        //705 196063713
        for (int i = 5; i < 17; i++) {
            // 12 candidates, 5 through 16; bytes 0 to 704 set.
            bytes[705] = (byte) i;
            if (sha1Prefix(bytes) == 196063713) {
                break;
            }
        }
        //706 1799867976
        for (int i = 59; i < 80; i++) {
            // 21 candidates, 59 through 79; bytes 0 to 705 set.
            bytes[706] = (byte) i;
            if (sha1Prefix(bytes) == 1799867976) {
                break;
            }
        }
        //707 -1499534064
        for (int i = -112; i < -91; i++) {
            // 21 candidates, -112 through -92; bytes 0 to 706 set.
            bytes[707] = (byte) i;
            if (sha1Prefix(bytes) == -1499534064) {
                break;
            }
        }
        //708 1289515787
        for (int i = 42; i < 70; i++) {
            // 28 candidates, 42 through 69; bytes 0 to 707 set.
            bytes[708] = (byte) i;
            if (sha1Prefix(bytes) == 1289515787) {
                break;
            }
        }
        //709 847492674
        for (int i = -88; i < -67; i++) {
            // 21 candidates, -88 through -68; bytes 0 to 708 set.
            bytes[709] = (byte) i;
            if (sha1Prefix(bytes) == 847492674) {
                break;
            }
        }
        //710 -2042897811
        for (int i = -24; i < -11; i++) {
            // 13 candidates, -24 through -12; bytes 0 to 709 set.
            bytes[710] = (byte) i;
            if (sha1Prefix(bytes) == -2042897811) {
                break;
            }
        }
        //711 -1707528493
        for (int i = 11; i < 19; i++) {
            // 8 candidates, 11 through 18; bytes 0 to 710 set.
            bytes[711] = (byte) i;
            if (sha1Prefix(bytes) == -1707528493) {
                break;
            }
        }
        //712 472207110
        for (int i = -35; i < -11; i++) {
            // 24 candidates, -35 through -12; bytes 0 to 711 set.
            bytes[712] = (byte) i;
            if (sha1Prefix(bytes) == 472207110) {
                break;
            }
        }
        //713 1854117591
        for (int i = -106; i < -79; i++) {
            // 27 candidates, -106 through -80; bytes 0 to 712 set.
            bytes[713] = (byte) i;
            if (sha1Prefix(bytes) == 1854117591) {
                break;
            }
        }
        //714 -1246394673
        for (int i = -83; i < -66; i++) {
            // 17 candidates, -83 through -67; bytes 0 to 713 set.
            bytes[714] = (byte) i;
            if (sha1Prefix(bytes) == -1246394673) {
                break;
            }
        }
        //715 -784641504
        for (int i = -66; i < -53; i++) {
            // 13 candidates, -66 through -54; bytes 0 to 714 set.
            bytes[715] = (byte) i;
            if (sha1Prefix(bytes) == -784641504) {
                break;
            }
        }
        //716 1547574778
        for (int i = -115; i < -100; i++) {
            // 15 candidates, -115 through -101; bytes 0 to 715 set.
            bytes[716] = (byte) i;
            if (sha1Prefix(bytes) == 1547574778) {
                break;
            }
        }
        //717 353547946
        for (int i = -30; i < -14; i++) {
            // 16 candidates, -30 through -15; bytes 0 to 716 set.
            bytes[717] = (byte) i;
            if (sha1Prefix(bytes) == 353547946) {
                break;
            }
        }
        //718 36605237
        for (int i = -3; i < 22; i++) {
            // 25 candidates, -3 through 21; bytes 0 to 717 set.
            bytes[718] = (byte) i;
            if (sha1Prefix(bytes) == 36605237) {
                break;
            }
        }
        //719 -1971723493
        for (int i = 12; i < 37; i++) {
            // 25 candidates, 12 through 36; bytes 0 to 718 set.
            bytes[719] = (byte) i;
            if (sha1Prefix(bytes) == -1971723493) {
                break;
            }
        }
        //720 1161941161
        for (int i = 115; i < 128; i++) {
            // 13 candidates, 115 through 127; bytes 0 to 719 set.
            bytes[720] = (byte) i;
            if (sha1Prefix(bytes) == 1161941161) {
                break;
            }
        }
        //721 -1710340349
        for (int i = -69; i < -50; i++) {
            // 19 candidates, -69 through -51; bytes 0 to 720 set.
            bytes[721] = (byte) i;
            if (sha1Prefix(bytes) == -1710340349) {
                break;
            }
        }
        //722 -1747672608
        for (int i = -97; i < -92; i++) {
            // 5 candidates, -97 through -93; bytes 0 to 721 set.
            bytes[722] = (byte) i;
            if (sha1Prefix(bytes) == -1747672608) {
                break;
            }
        }
        //723 -1925126127
        for (int i = -70; i < -48; i++) {
            // 22 candidates, -70 through -49; bytes 0 to 722 set.
            bytes[723] = (byte) i;
            if (sha1Prefix(bytes) == -1925126127) {
                break;
            }
        }
        //724 1120829240
        for (int i = 93; i < 111; i++) {
            // 18 candidates, 93 through 110; bytes 0 to 723 set.
            bytes[724] = (byte) i;
            if (sha1Prefix(bytes) == 1120829240) {
                break;
            }
        }
        //725 -309196842
        for (int i = -105; i < -96; i++) {
            // 9 candidates, -105 through -97; bytes 0 to 724 set.
            bytes[725] = (byte) i;
            if (sha1Prefix(bytes) == -309196842) {
                break;
            }
        }
        //726 1930034713
        for (int i = 42; i < 54; i++) {
            // 12 candidates, 42 through 53; bytes 0 to 725 set.
            bytes[726] = (byte) i;
            if (sha1Prefix(bytes) == 1930034713) {
                break;
            }
        }
        //727 1645427176
        for (int i = -83; i < -65; i++) {
            // 18 candidates, -83 through -66; bytes 0 to 726 set.
            bytes[727] = (byte) i;
            if (sha1Prefix(bytes) == 1645427176) {
                break;
            }
        }
        //728 -2053810365
        for (int i = -128; i < -110; i++) {
            // 18 candidates, -128 through -111; bytes 0 to 727 set.
            bytes[728] = (byte) i;
            if (sha1Prefix(bytes) == -2053810365) {
                break;
            }
        }
        //729 335788388
        for (int i = 12; i < 33; i++) {
            // 21 candidates, 12 through 32; bytes 0 to 728 set.
            bytes[729] = (byte) i;
            if (sha1Prefix(bytes) == 335788388) {
                break;
            }
        }
        //730 1319974321
        for (int i = -57; i < -41; i++) {
            // 16 candidates, -57 through -42; bytes 0 to 729 set.
            bytes[730] = (byte) i;
            if (sha1Prefix(bytes) == 1319974321) {
                break;
            }
        }
        //731 -683805124
        for (int i = 12; i < 43; i++) {
            // 31 candidates, 12 through 42; bytes 0 to 730 set.
            bytes[731] = (byte) i;
            if (sha1Prefix(bytes) == -683805124) {
                break;
            }
        }
        //732 -687860429
        for (int i = -97; i < -85; i++) {
            // 12 candidates, -97 through -86; bytes 0 to 731 set.
            bytes[732] = (byte) i;
            if (sha1Prefix(bytes) == -687860429) {
                break;
            }
        }
        //733 461613316
        for (int i = -72; i < -53; i++) {
            // 19 candidates, -72 through -54; bytes 0 to 732 set.
            bytes[733] = (byte) i;
            if (sha1Prefix(bytes) == 461613316) {
                break;
            }
        }
        //734 747133778
        for (int i = -110; i < -100; i++) {
            // 10 candidates, -110 through -101; bytes 0 to 733 set.
            bytes[734] = (byte) i;
            if (sha1Prefix(bytes) == 747133778) {
                break;
            }
        }
        //735 -1163238899
        for (int i = -87; i < -71; i++) {
            // 16 candidates, -87 through -72; bytes 0 to 734 set.
            bytes[735] = (byte) i;
            if (sha1Prefix(bytes) == -1163238899) {
                break;
            }
        }
        //736 592896278
        for (int i = 53; i < 63; i++) {
            // 10 candidates, 53 through 62; bytes 0 to 735 set.
            bytes[736] = (byte) i;
            if (sha1Prefix(bytes) == 592896278) {
                break;
            }
        }
        //737 1927441701
        for (int i = -117; i < -100; i++) {
            // 17 candidates, -117 through -101; bytes 0 to 736 set.
            bytes[737] = (byte) i;
            if (sha1Prefix(bytes) == 1927441701) {
                break;
            }
        }
        //738 676869706
        for (int i = -42; i < -22; i++) {
            // 20 candidates, -42 through -23; bytes 0 to 737 set.
            bytes[738] = (byte) i;
            if (sha1Prefix(bytes) == 676869706) {
                break;
            }
        }
        //739 -1892159516
        for (int i = -23; i < -13; i++) {
            // 10 candidates, -23 through -14; bytes 0 to 738 set.
            bytes[739] = (byte) i;
            if (sha1Prefix(bytes) == -1892159516) {
                break;
            }
        }
        //740 1206318933
        for (int i = -94; i < -71; i++) {
            // 23 candidates, -94 through -72; bytes 0 to 739 set.
            bytes[740] = (byte) i;
            if (sha1Prefix(bytes) == 1206318933) {
                break;
            }
        }
        //741 793576936
        for (int i = -112; i < -92; i++) {
            // 20 candidates, -112 through -93; bytes 0 to 740 set.
            bytes[741] = (byte) i;
            if (sha1Prefix(bytes) == 793576936) {
                break;
            }
        }
        //742 1671604421
        for (int i = 43; i < 59; i++) {
            // 16 candidates, 43 through 58; bytes 0 to 741 set.
            bytes[742] = (byte) i;
            if (sha1Prefix(bytes) == 1671604421) {
                break;
            }
        }
        //743 1229799199
        for (int i = 32; i < 39; i++) {
            // 7 candidates, 32 through 38; bytes 0 to 742 set.
            bytes[743] = (byte) i;
            if (sha1Prefix(bytes) == 1229799199) {
                break;
            }
        }
        //744 -1134030338
        for (int i = -79; i < -55; i++) {
            // 24 candidates, -79 through -56; bytes 0 to 743 set.
            bytes[744] = (byte) i;
            if (sha1Prefix(bytes) == -1134030338) {
                break;
            }
        }
        //745 1706567752
        for (int i = 114; i < 128; i++) {
            // 14 candidates, 114 through 127; bytes 0 to 744 set.
            bytes[745] = (byte) i;
            if (sha1Prefix(bytes) == 1706567752) {
                break;
            }
        }
        //746 -1182793449
        for (int i = 102; i < 112; i++) {
            // 10 candidates, 102 through 111; bytes 0 to 745 set.
            bytes[746] = (byte) i;
            if (sha1Prefix(bytes) == -1182793449) {
                break;
            }
        }
        //747 -1651268102
        for (int i = -73; i < -48; i++) {
            // 25 candidates, -73 through -49; bytes 0 to 746 set.
            bytes[747] = (byte) i;
            if (sha1Prefix(bytes) == -1651268102) {
                break;
            }
        }
        //748 -384293077
        for (int i = -91; i < -63; i++) {
            // 28 candidates, -91 through -64; bytes 0 to 747 set.
            bytes[748] = (byte) i;
            if (sha1Prefix(bytes) == -384293077) {
                break;
            }
        }
        //749 -926988635
        for (int i = -81; i < -65; i++) {
            // 16 candidates, -81 through -66; bytes 0 to 748 set.
            bytes[749] = (byte) i;
            if (sha1Prefix(bytes) == -926988635) {
                break;
            }
        }
        //750 -1703331477
        for (int i = -76; i < -46; i++) {
            // 30 candidates, -76 through -47; bytes 0 to 749 set.
            bytes[750] = (byte) i;
            if (sha1Prefix(bytes) == -1703331477) {
                break;
            }
        }
        //751 1730500517
        for (int i = 96; i < 114; i++) {
            // 18 candidates, 96 through 113; bytes 0 to 750 set.
            bytes[751] = (byte) i;
            if (sha1Prefix(bytes) == 1730500517) {
                break;
            }
        }
        //752 171828549
        for (int i = 59; i < 76; i++) {
            // 17 candidates, 59 through 75; bytes 0 to 751 set.
            bytes[752] = (byte) i;
            if (sha1Prefix(bytes) == 171828549) {
                break;
            }
        }
        //753 -1427535483
        for (int i = -26; i < -6; i++) {
            // 20 candidates, -26 through -7; bytes 0 to 752 set.
            bytes[753] = (byte) i;
            if (sha1Prefix(bytes) == -1427535483) {
                break;
            }
        }
        //754 816114292
        for (int i = -79; i < -58; i++) {
            // 21 candidates, -79 through -59; bytes 0 to 753 set.
            bytes[754] = (byte) i;
            if (sha1Prefix(bytes) == 816114292) {
                break;
            }
        }
        //755 437229051
        for (int i = 93; i < 113; i++) {
            // 20 candidates, 93 through 112; bytes 0 to 754 set.
            bytes[755] = (byte) i;
            if (sha1Prefix(bytes) == 437229051) {
                break;
            }
        }
        //756 1708197494
        for (int i = -71; i < -64; i++) {
            // 7 candidates, -71 through -65; bytes 0 to 755 set.
            bytes[756] = (byte) i;
            if (sha1Prefix(bytes) == 1708197494) {
                break;
            }
        }
        //757 -358559079
        for (int i = 23; i < 32; i++) {
            // 9 candidates, 23 through 31; bytes 0 to 756 set.
            bytes[757] = (byte) i;
            if (sha1Prefix(bytes) == -358559079) {
                break;
            }
        }
        //758 -2037178388
        for (int i = -124; i < -102; i++) {
            // 22 candidates, -124 through -103; bytes 0 to 757 set.
            bytes[758] = (byte) i;
            if (sha1Prefix(bytes) == -2037178388) {
                break;
            }
        }
        //759 -700269662
        for (int i = -32; i < -22; i++) {
            // 10 candidates, -32 through -23; bytes 0 to 758 set.
            bytes[759] = (byte) i;
            if (sha1Prefix(bytes) == -700269662) {
                break;
            }
        }
        //760 -402259759
        for (int i = 39; i < 52; i++) {
            // 13 candidates, 39 through 51; bytes 0 to 759 set.
            bytes[760] = (byte) i;
            if (sha1Prefix(bytes) == -402259759) {
                break;
            }
        }
        //761 -271184234
        for (int i = -66; i < -42; i++) {
            // 24 candidates, -66 through -43; bytes 0 to 760 set.
            bytes[761] = (byte) i;
            if (sha1Prefix(bytes) == -271184234) {
                break;
            }
        }
        //762 1275899025
        for (int i = -128; i < -124; i++) {
            // 4 candidates, -128 through -125; bytes 0 to 761 set.
            bytes[762] = (byte) i;
            if (sha1Prefix(bytes) == 1275899025) {
                break;
            }
        }
        //763 -182543247
        for (int i = -128; i < -113; i++) {
            // 15 candidates, -128 through -114; bytes 0 to 762 set.
            bytes[763] = (byte) i;
            if (sha1Prefix(bytes) == -182543247) {
                break;
            }
        }
        //764 -1730307492
        for (int i = -8; i < 20; i++) {
            // 28 candidates, -8 through 19; bytes 0 to 763 set.
            bytes[764] = (byte) i;
            if (sha1Prefix(bytes) == -1730307492) {
                break;
            }
        }
        //765 -287580058
        for (int i = 52; i < 65; i++) {
            // 13 candidates, 52 through 64; bytes 0 to 764 set.
            bytes[765] = (byte) i;
            if (sha1Prefix(bytes) == -287580058) {
                break;
            }
        }
        //766 -1686038301
        for (int i = 113; i < 128; i++) {
            // 15 candidates, 113 through 127; bytes 0 to 765 set.
            bytes[766] = (byte) i;
            if (sha1Prefix(bytes) == -1686038301) {
                break;
            }
        }
        //767 -1070500442
        for (int i = 26; i < 33; i++) {
            // 7 candidates, 26 through 32; bytes 0 to 766 set.
            bytes[767] = (byte) i;
            if (sha1Prefix(bytes) == -1070500442) {
                break;
            }
        }
        //768 554849780
        for (int i = -19; i < -10; i++) {
            // 9 candidates, -19 through -11; bytes 0 to 767 set.
            bytes[768] = (byte) i;
            if (sha1Prefix(bytes) == 554849780) {
                break;
            }
        }
        //769 1586179642
        for (int i = 19; i < 25; i++) {
            // 6 candidates, 19 through 24; bytes 0 to 768 set.
            bytes[769] = (byte) i;
            if (sha1Prefix(bytes) == 1586179642) {
                break;
            }
        }
        //770 -1733291849
        for (int i = 46; i < 76; i++) {
            // 30 candidates, 46 through 75; bytes 0 to 769 set.
            bytes[770] = (byte) i;
            if (sha1Prefix(bytes) == -1733291849) {
                break;
            }
        }
        //771 -1792797361
        for (int i = -41; i < -21; i++) {
            // 20 candidates, -41 through -22; bytes 0 to 770 set.
            bytes[771] = (byte) i;
            if (sha1Prefix(bytes) == -1792797361) {
                break;
            }
        }
        //772 1559904266
        for (int i = -27; i < -8; i++) {
            // 19 candidates, -27 through -9; bytes 0 to 771 set.
            bytes[772] = (byte) i;
            if (sha1Prefix(bytes) == 1559904266) {
                break;
            }
        }
        //773 -355438132
        for (int i = 46; i < 64; i++) {
            // 18 candidates, 46 through 63; bytes 0 to 772 set.
            bytes[773] = (byte) i;
            if (sha1Prefix(bytes) == -355438132) {
                break;
            }
        }
        //774 392506351
        for (int i = -61; i < -37; i++) {
            // 24 candidates, -61 through -38; bytes 0 to 773 set.
            bytes[774] = (byte) i;
            if (sha1Prefix(bytes) == 392506351) {
                break;
            }
        }
        //775 1551769947
        for (int i = 55; i < 71; i++) {
            // 16 candidates, 55 through 70; bytes 0 to 774 set.
            bytes[775] = (byte) i;
            if (sha1Prefix(bytes) == 1551769947) {
                break;
            }
        }
        //776 -2070087480
        for (int i = -49; i < -44; i++) {
            // 5 candidates, -49 through -45; bytes 0 to 775 set.
            bytes[776] = (byte) i;
            if (sha1Prefix(bytes) == -2070087480) {
                break;
            }
        }
        //777 -307517162
        for (int i = 115; i < 128; i++) {
            // 13 candidates, 115 through 127; bytes 0 to 776 set.
            bytes[777] = (byte) i;
            if (sha1Prefix(bytes) == -307517162) {
                break;
            }
        }
        //778 1068264427
        for (int i = 21; i < 46; i++) {
            // 25 candidates, 21 through 45; bytes 0 to 777 set.
            bytes[778] = (byte) i;
            if (sha1Prefix(bytes) == 1068264427) {
                break;
            }
        }
        //779 -244695414
        for (int i = 21; i < 24; i++) {
            // 3 candidates, 21 through 23; bytes 0 to 778 set.
            bytes[779] = (byte) i;
            if (sha1Prefix(bytes) == -244695414) {
                break;
            }
        }
        //780 1952416321
        for (int i = 32; i < 35; i++) {
            // 3 candidates, 32 through 34; bytes 0 to 779 set.
            bytes[780] = (byte) i;
            if (sha1Prefix(bytes) == 1952416321) {
                break;
            }
        }
        //781 -678145394
        for (int i = 58; i < 80; i++) {
            // 22 candidates, 58 through 79; bytes 0 to 780 set.
            bytes[781] = (byte) i;
            if (sha1Prefix(bytes) == -678145394) {
                break;
            }
        }
        //782 -1349960271
        for (int i = 92; i < 119; i++) {
            // 27 candidates, 92 through 118; bytes 0 to 781 set.
            bytes[782] = (byte) i;
            if (sha1Prefix(bytes) == -1349960271) {
                break;
            }
        }
        //783 -754152191
        for (int i = -128; i < -120; i++) {
            // 8 candidates, -128 through -121; bytes 0 to 782 set.
            bytes[783] = (byte) i;
            if (sha1Prefix(bytes) == -754152191) {
                break;
            }
        }
        //784 -46605068
        for (int i = -46; i < -34; i++) {
            // 12 candidates, -46 through -35; bytes 0 to 783 set.
            bytes[784] = (byte) i;
            if (sha1Prefix(bytes) == -46605068) {
                break;
            }
        }
        //785 -349012808
        for (int i = 109; i < 128; i++) {
            // 19 candidates, 109 through 127; bytes 0 to 784 set.
            bytes[785] = (byte) i;
            if (sha1Prefix(bytes) == -349012808) {
                break;
            }
        }
        //786 871220700
        for (int i = -88; i < -76; i++) {
            // 12 candidates, -88 through -77; bytes 0 to 785 set.
            bytes[786] = (byte) i;
            if (sha1Prefix(bytes) == 871220700) {
                break;
            }
        }
        //787 1528933238
        for (int i = -37; i < -12; i++) {
            // 25 candidates, -37 through -13; bytes 0 to 786 set.
            bytes[787] = (byte) i;
            if (sha1Prefix(bytes) == 1528933238) {
                break;
            }
        }
        //788 -780723620
        for (int i = -51; i < -46; i++) {
            // 5 candidates, -51 through -47; bytes 0 to 787 set.
            bytes[788] = (byte) i;
            if (sha1Prefix(bytes) == -780723620) {
                break;
            }
        }
        //789 612252756
        for (int i = -5; i < 11; i++) {
            // 16 candidates, -5 through 10; bytes 0 to 788 set.
            bytes[789] = (byte) i;
            if (sha1Prefix(bytes) == 612252756) {
                break;
            }
        }
        //790 466747854
        for (int i = 86; i < 98; i++) {
            // 12 candidates, 86 through 97; bytes 0 to 789 set.
            bytes[790] = (byte) i;
            if (sha1Prefix(bytes) == 466747854) {
                break;
            }
        }
        //791 -522050303
        for (int i = -97; i < -80; i++) {
            // 17 candidates, -97 through -81; bytes 0 to 790 set.
            bytes[791] = (byte) i;
            if (sha1Prefix(bytes) == -522050303) {
                break;
            }
        }
        //792 -1500021505
        for (int i = -120; i < -95; i++) {
            // 25 candidates, -120 through -96; bytes 0 to 791 set.
            bytes[792] = (byte) i;
            if (sha1Prefix(bytes) == -1500021505) {
                break;
            }
        }
        //793 163833745
        for (int i = -36; i < -14; i++) {
            // 22 candidates, -36 through -15; bytes 0 to 792 set.
            bytes[793] = (byte) i;
            if (sha1Prefix(bytes) == 163833745) {
                break;
            }
        }
        //794 2020522887
        for (int i = 110; i < 125; i++) {
            // 15 candidates, 110 through 124; bytes 0 to 793 set.
            bytes[794] = (byte) i;
            if (sha1Prefix(bytes) == 2020522887) {
                break;
            }
        }
        //795 -1444586949
        for (int i = -15; i < 3; i++) {
            // 18 candidates, -15 through 2; bytes 0 to 794 set.
            bytes[795] = (byte) i;
            if (sha1Prefix(bytes) == -1444586949) {
                break;
            }
        }
        //796 2142615160
        for (int i = 79; i < 89; i++) {
            // 10 candidates, 79 through 88; bytes 0 to 795 set.
            bytes[796] = (byte) i;
            if (sha1Prefix(bytes) == 2142615160) {
                break;
            }
        }
        //797 -728684291
        for (int i = 55; i < 71; i++) {
            // 16 candidates, 55 through 70; bytes 0 to 796 set.
            bytes[797] = (byte) i;
            if (sha1Prefix(bytes) == -728684291) {
                break;
            }
        }
        //798 -1745942019
        for (int i = -107; i < -79; i++) {
            // 28 candidates, -107 through -80; bytes 0 to 797 set.
            bytes[798] = (byte) i;
            if (sha1Prefix(bytes) == -1745942019) {
                break;
            }
        }
        //799 -441283878
        for (int i = 24; i < 40; i++) {
            // 16 candidates, 24 through 39; bytes 0 to 798 set.
            bytes[799] = (byte) i;
            if (sha1Prefix(bytes) == -441283878) {
                break;
            }
        }
        //800 1629539361
        for (int i = -45; i < -32; i++) {
            // 13 candidates, -45 through -33; bytes 0 to 799 set.
            bytes[800] = (byte) i;
            if (sha1Prefix(bytes) == 1629539361) {
                break;
            }
        }
        //801 -532086049
        for (int i = -16; i < 8; i++) {
            // 24 candidates, -16 through 7; bytes 0 to 800 set.
            bytes[801] = (byte) i;
            if (sha1Prefix(bytes) == -532086049) {
                break;
            }
        }
        //802 -302944571
        for (int i = -44; i < -29; i++) {
            // 15 candidates, -44 through -30; bytes 0 to 801 set.
            bytes[802] = (byte) i;
            if (sha1Prefix(bytes) == -302944571) {
                break;
            }
        }
        //803 -279793383
        for (int i = -2; i < 18; i++) {
            // 20 candidates, -2 through 17; bytes 0 to 802 set.
            bytes[803] = (byte) i;
            if (sha1Prefix(bytes) == -279793383) {
                break;
            }
        }
        //804 609087204
        for (int i = -11; i < 14; i++) {
            // 25 candidates, -11 through 13; bytes 0 to 803 set.
            bytes[804] = (byte) i;
            if (sha1Prefix(bytes) == 609087204) {
                break;
            }
        }
        //805 55414364
        for (int i = 35; i < 46; i++) {
            // 11 candidates, 35 through 45; bytes 0 to 804 set.
            bytes[805] = (byte) i;
            if (sha1Prefix(bytes) == 55414364) {
                break;
            }
        }
        //806 -527885086
        for (int i = -128; i < -111; i++) {
            // 17 candidates, -128 through -112; bytes 0 to 805 set.
            bytes[806] = (byte) i;
            if (sha1Prefix(bytes) == -527885086) {
                break;
            }
        }
        //807 2079133728
        for (int i = 24; i < 39; i++) {
            // 15 candidates, 24 through 38; bytes 0 to 806 set.
            bytes[807] = (byte) i;
            if (sha1Prefix(bytes) == 2079133728) {
                break;
            }
        }
        //808 147524393
        for (int i = -46; i < -30; i++) {
            // 16 candidates, -46 through -31; bytes 0 to 807 set.
            bytes[808] = (byte) i;
            if (sha1Prefix(bytes) == 147524393) {
                break;
            }
        }
        //809 944239410
        for (int i = 65; i < 93; i++) {
            // 28 candidates, 65 through 92; bytes 0 to 808 set.
            bytes[809] = (byte) i;
            if (sha1Prefix(bytes) == 944239410) {
                break;
            }
        }
        //810 1706223531
        for (int i = 8; i < 29; i++) {
            // 21 candidates, 8 through 28; bytes 0 to 809 set.
            bytes[810] = (byte) i;
            if (sha1Prefix(bytes) == 1706223531) {
                break;
            }
        }
        //811 1749731067
        for (int i = -86; i < -58; i++) {
            // 28 candidates, -86 through -59; bytes 0 to 810 set.
            bytes[811] = (byte) i;
            if (sha1Prefix(bytes) == 1749731067) {
                break;
            }
        }
        //812 -1157983886
        for (int i = -37; i < -19; i++) {
            // 18 candidates, -37 through -20; bytes 0 to 811 set.
            bytes[812] = (byte) i;
            if (sha1Prefix(bytes) == -1157983886) {
                break;
            }
        }
        //813 1625803025
        for (int i = 15; i < 29; i++) {
            // 14 candidates, 15 through 28; bytes 0 to 812 set.
            bytes[813] = (byte) i;
            if (sha1Prefix(bytes) == 1625803025) {
                break;
            }
        }
        //814 -1989351494
        for (int i = -31; i < -11; i++) {
            // 20 candidates, -31 through -12; bytes 0 to 813 set.
            bytes[814] = (byte) i;
            if (sha1Prefix(bytes) == -1989351494) {
                break;
            }
        }
        //815 -495457698
        for (int i = 8; i < 23; i++) {
            // 15 candidates, 8 through 22; bytes 0 to 814 set.
            bytes[815] = (byte) i;
            if (sha1Prefix(bytes) == -495457698) {
                break;
            }
        }
        //816 -481541435
        for (int i = -85; i < -60; i++) {
            // 25 candidates, -85 through -61; bytes 0 to 815 set.
            bytes[816] = (byte) i;
            if (sha1Prefix(bytes) == -481541435) {
                break;
            }
        }
        //817 -2142966507
        for (int i = 4; i < 22; i++) {
            // 18 candidates, 4 through 21; bytes 0 to 816 set.
            bytes[817] = (byte) i;
            if (sha1Prefix(bytes) == -2142966507) {
                break;
            }
        }
        //818 -472449390
        for (int i = -128; i < -109; i++) {
            // 19 candidates, -128 through -110; bytes 0 to 817 set.
            bytes[818] = (byte) i;
            if (sha1Prefix(bytes) == -472449390) {
                break;
            }
        }
        //819 267325912
        for (int i = -3; i < 0; i++) {
            // 3 candidates, -3 through -1; bytes 0 to 818 set.
            bytes[819] = (byte) i;
            if (sha1Prefix(bytes) == 267325912) {
                break;
            }
        }
        //820 732974893
        for (int i = -14; i < -12; i++) {
            // 2 candidates, -14 and -13; bytes 0 to 819 set.
            bytes[820] = (byte) i;
            if (sha1Prefix(bytes) == 732974893) {
                break;
            }
        }
        //821 1089748773
        for (int i = 25; i < 28; i++) {
            // 3 candidates, 25 through 27; bytes 0 to 820 set.
            bytes[821] = (byte) i;
            if (sha1Prefix(bytes) == 1089748773) {
                break;
            }
        }
        //822 -824981880
        for (int i = 26; i < 37; i++) {
            // 11 candidates, 26 through 36; bytes 0 to 821 set.
            bytes[822] = (byte) i;
            if (sha1Prefix(bytes) == -824981880) {
                break;
            }
        }
        //823 -1495929916
        for (int i = 54; i < 74; i++) {
            // 20 candidates, 54 through 73; bytes 0 to 822 set.
            bytes[823] = (byte) i;
            if (sha1Prefix(bytes) == -1495929916) {
                break;
            }
        }
        //824 1702029527
        for (int i = 114; i < 122; i++) {
            // 8 candidates, 114 through 121; bytes 0 to 823 set.
            bytes[824] = (byte) i;
            if (sha1Prefix(bytes) == 1702029527) {
                break;
            }
        }
        //825 1887601803
        for (int i = -98; i < -74; i++) {
            // 24 candidates, -98 through -75; bytes 0 to 824 set.
            bytes[825] = (byte) i;
            if (sha1Prefix(bytes) == 1887601803) {
                break;
            }
        }
        //826 1933140583
        for (int i = 73; i < 83; i++) {
            // 10 candidates, 73 through 82; bytes 0 to 825 set.
            bytes[826] = (byte) i;
            if (sha1Prefix(bytes) == 1933140583) {
                break;
            }
        }
        //827 -1419914934
        for (int i = 67; i < 88; i++) {
            // 21 candidates, 67 through 87; bytes 0 to 826 set.
            bytes[827] = (byte) i;
            if (sha1Prefix(bytes) == -1419914934) {
                break;
            }
        }
        //828 266123277
        for (int i = 72; i < 100; i++) {
            // 28 candidates, 72 through 99; bytes 0 to 827 set.
            bytes[828] = (byte) i;
            if (sha1Prefix(bytes) == 266123277) {
                break;
            }
        }
        //829 954199102
        for (int i = 34; i < 42; i++) {
            // 8 candidates, 34 through 41; bytes 0 to 828 set.
            bytes[829] = (byte) i;
            if (sha1Prefix(bytes) == 954199102) {
                break;
            }
        }
        //830 647433551
        for (int i = -49; i < -35; i++) {
            // 14 candidates, -49 through -36; bytes 0 to 829 set.
            bytes[830] = (byte) i;
            if (sha1Prefix(bytes) == 647433551) {
                break;
            }
        }
        //831 1546793122
        for (int i = -105; i < -84; i++) {
            // 21 candidates, -105 through -85; bytes 0 to 830 set.
            bytes[831] = (byte) i;
            if (sha1Prefix(bytes) == 1546793122) {
                break;
            }
        }
        //832 1878852716
        for (int i = -104; i < -85; i++) {
            // 19 candidates, -104 through -86; bytes 0 to 831 set.
            bytes[832] = (byte) i;
            if (sha1Prefix(bytes) == 1878852716) {
                break;
            }
        }
        //833 809121343
        for (int i = 42; i < 67; i++) {
            // 25 candidates, 42 through 66; bytes 0 to 832 set.
            bytes[833] = (byte) i;
            if (sha1Prefix(bytes) == 809121343) {
                break;
            }
        }
        //834 -234020027
        for (int i = -22; i < -2; i++) {
            // 20 candidates, -22 through -3; bytes 0 to 833 set.
            bytes[834] = (byte) i;
            if (sha1Prefix(bytes) == -234020027) {
                break;
            }
        }
        //835 1983839157
        for (int i = 19; i < 39; i++) {
            // 20 candidates, 19 through 38; bytes 0 to 834 set.
            bytes[835] = (byte) i;
            if (sha1Prefix(bytes) == 1983839157) {
                break;
            }
        }
        //836 -1781106996
        for (int i = 51; i < 76; i++) {
            // 25 candidates, 51 through 75; bytes 0 to 835 set.
            bytes[836] = (byte) i;
            if (sha1Prefix(bytes) == -1781106996) {
                break;
            }
        }
        //837 1425628797
        for (int i = -98; i < -73; i++) {
            // 25 candidates, -98 through -74; bytes 0 to 836 set.
            bytes[837] = (byte) i;
            if (sha1Prefix(bytes) == 1425628797) {
                break;
            }
        }
        //838 1357966785
        for (int i = -28; i < -18; i++) {
            // 10 candidates, -28 through -19; bytes 0 to 837 set.
            bytes[838] = (byte) i;
            if (sha1Prefix(bytes) == 1357966785) {
                break;
            }
        }
        //839 -126592859
        for (int i = 26; i < 42; i++) {
            // 16 candidates, 26 through 41; bytes 0 to 838 set.
            bytes[839] = (byte) i;
            if (sha1Prefix(bytes) == -126592859) {
                break;
            }
        }
        //840 -249625101
        for (int i = -26; i < -7; i++) {
            // 19 candidates, -26 through -8; bytes 0 to 839 set.
            bytes[840] = (byte) i;
            if (sha1Prefix(bytes) == -249625101) {
                break;
            }
        }
        //841 -1818961804
        for (int i = -80; i < -63; i++) {
            // 17 candidates, -80 through -64; bytes 0 to 840 set.
            bytes[841] = (byte) i;
            if (sha1Prefix(bytes) == -1818961804) {
                break;
            }
        }
        //842 1164481836
        for (int i = 54; i < 76; i++) {
            // 22 candidates, 54 through 75; bytes 0 to 841 set.
            bytes[842] = (byte) i;
            if (sha1Prefix(bytes) == 1164481836) {
                break;
            }
        }
        //843 -1509437708
        for (int i = -8; i < 6; i++) {
            // 14 candidates, -8 through 5; bytes 0 to 842 set.
            bytes[843] = (byte) i;
            if (sha1Prefix(bytes) == -1509437708) {
                break;
            }
        }
        //844 530383650
        for (int i = -55; i < -37; i++) {
            // 18 candidates, -55 through -38; bytes 0 to 843 set.
            bytes[844] = (byte) i;
            if (sha1Prefix(bytes) == 530383650) {
                break;
            }
        }
        //845 -489366307
        for (int i = -102; i < -78; i++) {
            // 24 candidates, -102 through -79; bytes 0 to 844 set.
            bytes[845] = (byte) i;
            if (sha1Prefix(bytes) == -489366307) {
                break;
            }
        }
        //846 -1374631089
        for (int i = -98; i < -91; i++) {
            // 7 candidates, -98 through -92; bytes 0 to 845 set.
            bytes[846] = (byte) i;
            if (sha1Prefix(bytes) == -1374631089) {
                break;
            }
        }
        //847 -672469391
        for (int i = -46; i < -30; i++) {
            // 16 candidates, -46 through -31; bytes 0 to 846 set.
            bytes[847] = (byte) i;
            if (sha1Prefix(bytes) == -672469391) {
                break;
            }
        }
        //848 1941621008
        for (int i = 75; i < 76; i++) {
            // Only 75 is tried, so this slot ends as 75 whether or not the hash matches; bytes 0
            // to 847 set.
            bytes[848] = (byte) i;
            if (sha1Prefix(bytes) == 1941621008) {
                break;
            }
        }
        //849 644176978
        for (int i = -17; i < -1; i++) {
            // 16 candidates, -17 through -2; bytes 0 to 848 set.
            bytes[849] = (byte) i;
            if (sha1Prefix(bytes) == 644176978) {
                break;
            }
        }
        //850 2076366886
        for (int i = -8; i < -2; i++) {
            // 6 candidates, -8 through -3; bytes 0 to 849 set.
            bytes[850] = (byte) i;
            if (sha1Prefix(bytes) == 2076366886) {
                break;
            }
        }
        //851 -1104982732
        for (int i = -99; i < -82; i++) {
            // 17 candidates, -99 through -83; bytes 0 to 850 set.
            bytes[851] = (byte) i;
            if (sha1Prefix(bytes) == -1104982732) {
                break;
            }
        }
        //852 435857290
        for (int i = 72; i < 87; i++) {
            // 15 candidates, 72 through 86; bytes 0 to 851 set.
            bytes[852] = (byte) i;
            if (sha1Prefix(bytes) == 435857290) {
                break;
            }
        }
        //853 -855407783
        for (int i = -83; i < -71; i++) {
            // 12 candidates, -83 through -72; bytes 0 to 852 set.
            bytes[853] = (byte) i;
            if (sha1Prefix(bytes) == -855407783) {
                break;
            }
        }
        //854 -1160626306
        for (int i = 66; i < 75; i++) {
            // 9 candidates, 66 through 74; bytes 0 to 853 set.
            bytes[854] = (byte) i;
            if (sha1Prefix(bytes) == -1160626306) {
                break;
            }
        }
        //855 46356868
        for (int i = 3; i < 6; i++) {
            // 3 candidates, 3 through 5; bytes 0 to 854 set.
            bytes[855] = (byte) i;
            if (sha1Prefix(bytes) == 46356868) {
                break;
            }
        }
        //856 -234038015
        for (int i = 99; i < 114; i++) {
            // 15 candidates, 99 through 113; bytes 0 to 855 set.
            bytes[856] = (byte) i;
            if (sha1Prefix(bytes) == -234038015) {
                break;
            }
        }
        //857 -687937143
        for (int i = -112; i < -100; i++) {
            // 12 candidates, -112 through -101; bytes 0 to 856 set.
            bytes[857] = (byte) i;
            if (sha1Prefix(bytes) == -687937143) {
                break;
            }
        }
        //858 -1874262059
        for (int i = 34; i < 55; i++) {
            // 21 candidates, 34 through 54; bytes 0 to 857 set.
            bytes[858] = (byte) i;
            if (sha1Prefix(bytes) == -1874262059) {
                break;
            }
        }
        //859 1995570911
        for (int i = -93; i < -75; i++) {
            // 18 candidates, -93 through -76; bytes 0 to 858 set.
            bytes[859] = (byte) i;
            if (sha1Prefix(bytes) == 1995570911) {
                break;
            }
        }
        //860 1748500594
        for (int i = -35; i < -32; i++) {
            // 3 candidates, -35 through -33; bytes 0 to 859 set.
            bytes[860] = (byte) i;
            if (sha1Prefix(bytes) == 1748500594) {
                break;
            }
        }
        //861 1727736074
        for (int i = -76; i < -57; i++) {
            // 19 candidates, -76 through -58; bytes 0 to 860 set.
            bytes[861] = (byte) i;
            if (sha1Prefix(bytes) == 1727736074) {
                break;
            }
        }
        //862 -532720325
        for (int i = -35; i < -20; i++) {
            // 15 candidates, -35 through -21; bytes 0 to 861 set.
            bytes[862] = (byte) i;
            if (sha1Prefix(bytes) == -532720325) {
                break;
            }
        }
        //863 -553283943
        for (int i = 61; i < 72; i++) {
            // 11 candidates, 61 through 71; bytes 0 to 862 set.
            bytes[863] = (byte) i;
            if (sha1Prefix(bytes) == -553283943) {
                break;
            }
        }
        //864 597147667
        for (int i = 6; i < 25; i++) {
            // 19 candidates, 6 through 24; bytes 0 to 863 set.
            bytes[864] = (byte) i;
            if (sha1Prefix(bytes) == 597147667) {
                break;
            }
        }
        //865 1627519231
        for (int i = -12; i < -3; i++) {
            // 9 candidates, -12 through -4; bytes 0 to 864 set.
            bytes[865] = (byte) i;
            if (sha1Prefix(bytes) == 1627519231) {
                break;
            }
        }
        //866 -1410939571
        for (int i = -123; i < -102; i++) {
            // 21 candidates, -123 through -103; bytes 0 to 865 set.
            bytes[866] = (byte) i;
            if (sha1Prefix(bytes) == -1410939571) {
                break;
            }
        }
        //867 -924307723
        for (int i = 72; i < 88; i++) {
            // 16 candidates, 72 through 87; bytes 0 to 866 set.
            bytes[867] = (byte) i;
            if (sha1Prefix(bytes) == -924307723) {
                break;
            }
        }
        //868 1098028406
        for (int i = 63; i < 85; i++) {
            // 22 candidates, 63 through 84; bytes 0 to 867 set.
            bytes[868] = (byte) i;
            if (sha1Prefix(bytes) == 1098028406) {
                break;
            }
        }
        //869 -363751646
        for (int i = 64; i < 78; i++) {
            // 14 candidates, 64 through 77; bytes 0 to 868 set.
            bytes[869] = (byte) i;
            if (sha1Prefix(bytes) == -363751646) {
                break;
            }
        }
        //870 2100647941
        for (int i = -85; i < -65; i++) {
            // 20 candidates, -85 through -66; bytes 0 to 869 set.
            bytes[870] = (byte) i;
            if (sha1Prefix(bytes) == 2100647941) {
                break;
            }
        }
        //871 -290439102
        for (int i = -25; i < -11; i++) {
            // 14 candidates, -25 through -12; bytes 0 to 870 set.
            bytes[871] = (byte) i;
            if (sha1Prefix(bytes) == -290439102) {
                break;
            }
        }
        //872 441147565
        for (int i = -70; i < -59; i++) {
            // 11 candidates, -70 through -60; bytes 0 to 871 set.
            bytes[872] = (byte) i;
            if (sha1Prefix(bytes) == 441147565) {
                break;
            }
        }
        //873 -255944634
        for (int i = 78; i < 88; i++) {
            // 10 candidates, 78 through 87; bytes 0 to 872 set.
            bytes[873] = (byte) i;
            if (sha1Prefix(bytes) == -255944634) {
                break;
            }
        }
        //874 1267160431
        for (int i = 51; i < 68; i++) {
            // 17 candidates, 51 through 67; bytes 0 to 873 set.
            bytes[874] = (byte) i;
            if (sha1Prefix(bytes) == 1267160431) {
                break;
            }
        }
        //875 651052668
        for (int i = -29; i < -28; i++) {
            // Only -29 is tried, so this slot ends as -29 whether or not the hash matches; bytes 0
            // to 874 set.
            bytes[875] = (byte) i;
            if (sha1Prefix(bytes) == 651052668) {
                break;
            }
        }
        //876 -1335432510
        for (int i = -77; i < -67; i++) {
            // 10 candidates, -77 through -68; bytes 0 to 875 set.
            bytes[876] = (byte) i;
            if (sha1Prefix(bytes) == -1335432510) {
                break;
            }
        }
        //877 -675929326
        for (int i = 60; i < 88; i++) {
            // 28 candidates, 60 through 87; bytes 0 to 876 set.
            bytes[877] = (byte) i;
            if (sha1Prefix(bytes) == -675929326) {
                break;
            }
        }
        //878 -839035922
        for (int i = -106; i < -95; i++) {
            // 11 candidates, -106 through -96; bytes 0 to 877 set.
            bytes[878] = (byte) i;
            if (sha1Prefix(bytes) == -839035922) {
                break;
            }
        }
        //879 283579353
        for (int i = -18; i < -15; i++) {
            // 3 candidates, -18 through -16; bytes 0 to 878 set.
            bytes[879] = (byte) i;
            if (sha1Prefix(bytes) == 283579353) {
                break;
            }
        }
        //880 1513348662
        for (int i = -112; i < -90; i++) {
            // 22 candidates, -112 through -91; bytes 0 to 879 set.
            bytes[880] = (byte) i;
            if (sha1Prefix(bytes) == 1513348662) {
                break;
            }
        }
        //881 -1535940614
        for (int i = 4; i < 19; i++) {
            // 15 candidates, 4 through 18; bytes 0 to 880 set.
            bytes[881] = (byte) i;
            if (sha1Prefix(bytes) == -1535940614) {
                break;
            }
        }
        //882 315491804
        for (int i = 0; i < 19; i++) {
            // 19 candidates, 0 through 18; bytes 0 to 881 set.
            bytes[882] = (byte) i;
            if (sha1Prefix(bytes) == 315491804) {
                break;
            }
        }
        //883 1138665649
        for (int i = 68; i < 87; i++) {
            // 19 candidates, 68 through 86; bytes 0 to 882 set.
            bytes[883] = (byte) i;
            if (sha1Prefix(bytes) == 1138665649) {
                break;
            }
        }
        //884 1333313253
        for (int i = -128; i < -103; i++) {
            // 25 candidates, -128 through -104; bytes 0 to 883 set.
            bytes[884] = (byte) i;
            if (sha1Prefix(bytes) == 1333313253) {
                break;
            }
        }
        //885 -129298640
        for (int i = -86; i < -74; i++) {
            // 12 candidates, -86 through -75; bytes 0 to 884 set.
            bytes[885] = (byte) i;
            if (sha1Prefix(bytes) == -129298640) {
                break;
            }
        }
        //886 -1790504521
        for (int i = -128; i < -118; i++) {
            // 10 candidates, -128 through -119; bytes 0 to 885 set.
            bytes[886] = (byte) i;
            if (sha1Prefix(bytes) == -1790504521) {
                break;
            }
        }
        //887 -1549118881
        for (int i = -41; i < -19; i++) {
            // 22 candidates, -41 through -20; bytes 0 to 886 set.
            bytes[887] = (byte) i;
            if (sha1Prefix(bytes) == -1549118881) {
                break;
            }
        }
        //888 1661535912
        for (int i = -108; i < -77; i++) {
            // 31 candidates, -108 through -78; bytes 0 to 887 set.
            bytes[888] = (byte) i;
            if (sha1Prefix(bytes) == 1661535912) {
                break;
            }
        }
        //889 658026770
        for (int i = 16; i < 33; i++) {
            // 17 candidates, 16 through 32; bytes 0 to 888 set.
            bytes[889] = (byte) i;
            if (sha1Prefix(bytes) == 658026770) {
                break;
            }
        }
        //890 1226196679
        for (int i = -122; i < -112; i++) {
            // 10 candidates, -122 through -113; bytes 0 to 889 set.
            bytes[890] = (byte) i;
            if (sha1Prefix(bytes) == 1226196679) {
                break;
            }
        }
        //891 -513475955
        for (int i = -5; i < 12; i++) {
            // 17 candidates, -5 through 11; bytes 0 to 890 set.
            bytes[891] = (byte) i;
            if (sha1Prefix(bytes) == -513475955) {
                break;
            }
        }
        //892 -226446637
        for (int i = 38; i < 50; i++) {
            // 12 candidates, 38 through 49; bytes 0 to 891 set.
            bytes[892] = (byte) i;
            if (sha1Prefix(bytes) == -226446637) {
                break;
            }
        }
        //893 -600493204
        for (int i = -116; i < -97; i++) {
            // 19 candidates, -116 through -98; bytes 0 to 892 set.
            bytes[893] = (byte) i;
            if (sha1Prefix(bytes) == -600493204) {
                break;
            }
        }
        //894 323622431
        for (int i = -75; i < -57; i++) {
            // 18 candidates, -75 through -58; bytes 0 to 893 set.
            bytes[894] = (byte) i;
            if (sha1Prefix(bytes) == 323622431) {
                break;
            }
        }
        //895 1846100756
        for (int i = -50; i < -43; i++) {
            // 7 candidates, -50 through -44; bytes 0 to 894 set.
            bytes[895] = (byte) i;
            if (sha1Prefix(bytes) == 1846100756) {
                break;
            }
        }
        //896 816971680
        for (int i = 95; i < 110; i++) {
            // 15 candidates, 95 through 109; bytes 0 to 895 set.
            bytes[896] = (byte) i;
            if (sha1Prefix(bytes) == 816971680) {
                break;
            }
        }
        //897 -9311565
        for (int i = -66; i < -49; i++) {
            // 17 candidates, -66 through -50; bytes 0 to 896 set.
            bytes[897] = (byte) i;
            if (sha1Prefix(bytes) == -9311565) {
                break;
            }
        }
        //898 -2029723902
        for (int i = 37; i < 54; i++) {
            // 17 candidates, 37 through 53; bytes 0 to 897 set.
            bytes[898] = (byte) i;
            if (sha1Prefix(bytes) == -2029723902) {
                break;
            }
        }
        //899 1521653345
        for (int i = -3; i < 26; i++) {
            // 29 candidates, -3 through 25; bytes 0 to 898 set.
            bytes[899] = (byte) i;
            if (sha1Prefix(bytes) == 1521653345) {
                break;
            }
        }
        //900 1218198860
        for (int i = -111; i < -98; i++) {
            // 13 candidates, -111 through -99; bytes 0 to 899 set.
            bytes[900] = (byte) i;
            if (sha1Prefix(bytes) == 1218198860) {
                break;
            }
        }
        //901 -591993025
        for (int i = 90; i < 106; i++) {
            // 16 candidates, 90 through 105; bytes 0 to 900 set.
            bytes[901] = (byte) i;
            if (sha1Prefix(bytes) == -591993025) {
                break;
            }
        }
        //902 -728351351
        for (int i = -77; i < -53; i++) {
            // 24 candidates, -77 through -54; bytes 0 to 901 set.
            bytes[902] = (byte) i;
            if (sha1Prefix(bytes) == -728351351) {
                break;
            }
        }
        //903 -1175892104
        for (int i = 110; i < 127; i++) {
            // 17 candidates, 110 through 126; bytes 0 to 902 set.
            bytes[903] = (byte) i;
            if (sha1Prefix(bytes) == -1175892104) {
                break;
            }
        }
        //904 1588735894
        for (int i = -25; i < 1; i++) {
            // 26 candidates, -25 through 0; bytes 0 to 903 set.
            bytes[904] = (byte) i;
            if (sha1Prefix(bytes) == 1588735894) {
                break;
            }
        }
        //905 413657014
        for (int i = -125; i < -109; i++) {
            // 16 candidates, -125 through -110; bytes 0 to 904 set.
            bytes[905] = (byte) i;
            if (sha1Prefix(bytes) == 413657014) {
                break;
            }
        }
        //906 1490127466
        for (int i = 34; i < 54; i++) {
            // 20 candidates, 34 through 53; bytes 0 to 905 set.
            bytes[906] = (byte) i;
            if (sha1Prefix(bytes) == 1490127466) {
                break;
            }
        }
        //907 85404017
        for (int i = -50; i < -35; i++) {
            // 15 candidates, -50 through -36; bytes 0 to 906 set.
            bytes[907] = (byte) i;
            if (sha1Prefix(bytes) == 85404017) {
                break;
            }
        }
        //908 -829722528
        for (int i = -6; i < 12; i++) {
            // 18 candidates, -6 through 11; bytes 0 to 907 set.
            bytes[908] = (byte) i;
            if (sha1Prefix(bytes) == -829722528) {
                break;
            }
        }
        //909 1795972041
        for (int i = 6; i < 14; i++) {
            // 8 candidates, 6 through 13; bytes 0 to 908 set.
            bytes[909] = (byte) i;
            if (sha1Prefix(bytes) == 1795972041) {
                break;
            }
        }
        //910 -1868296780
        for (int i = 62; i < 68; i++) {
            // 6 candidates, 62 through 67; bytes 0 to 909 set.
            bytes[910] = (byte) i;
            if (sha1Prefix(bytes) == -1868296780) {
                break;
            }
        }
        //911 670811179
        for (int i = 71; i < 83; i++) {
            // 12 candidates, 71 through 82; bytes 0 to 910 set.
            bytes[911] = (byte) i;
            if (sha1Prefix(bytes) == 670811179) {
                break;
            }
        }
        //912 -759395239
        for (int i = 95; i < 110; i++) {
            // 15 candidates, 95 through 109; bytes 0 to 911 set.
            bytes[912] = (byte) i;
            if (sha1Prefix(bytes) == -759395239) {
                break;
            }
        }
        //913 1176934440
        for (int i = -126; i < -111; i++) {
            // 15 candidates, -126 through -112; bytes 0 to 912 set.
            bytes[913] = (byte) i;
            if (sha1Prefix(bytes) == 1176934440) {
                break;
            }
        }
        //914 1538050991
        for (int i = -84; i < -72; i++) {
            // 12 candidates, -84 through -73; bytes 0 to 913 set.
            bytes[914] = (byte) i;
            if (sha1Prefix(bytes) == 1538050991) {
                break;
            }
        }
        //915 -45412433
        for (int i = -56; i < -44; i++) {
            // 12 candidates, -56 through -45; bytes 0 to 914 set.
            bytes[915] = (byte) i;
            if (sha1Prefix(bytes) == -45412433) {
                break;
            }
        }
        //916 -1293738495
        for (int i = 92; i < 104; i++) {
            // 12 candidates, 92 through 103; bytes 0 to 915 set.
            bytes[916] = (byte) i;
            if (sha1Prefix(bytes) == -1293738495) {
                break;
            }
        }
        //917 629565430
        for (int i = -41; i < -25; i++) {
            // 16 candidates, -41 through -26; bytes 0 to 916 set.
            bytes[917] = (byte) i;
            if (sha1Prefix(bytes) == 629565430) {
                break;
            }
        }
        //918 -2131112339
        for (int i = -24; i < -9; i++) {
            // 15 candidates, -24 through -10; bytes 0 to 917 set.
            bytes[918] = (byte) i;
            if (sha1Prefix(bytes) == -2131112339) {
                break;
            }
        }
        //919 918293749
        for (int i = -44; i < -40; i++) {
            // 4 candidates, -44 through -41; bytes 0 to 918 set.
            bytes[919] = (byte) i;
            if (sha1Prefix(bytes) == 918293749) {
                break;
            }
        }
        //920 1171532552
        for (int i = 110; i < 128; i++) {
            // 18 candidates, 110 through 127; bytes 0 to 919 set.
            bytes[920] = (byte) i;
            if (sha1Prefix(bytes) == 1171532552) {
                break;
            }
        }
        //921 -709544437
        for (int i = -17; i < -14; i++) {
            // 3 candidates, -17 through -15; bytes 0 to 920 set.
            bytes[921] = (byte) i;
            if (sha1Prefix(bytes) == -709544437) {
                break;
            }
        }
        //922 -1668411665
        for (int i = -47; i < -37; i++) {
            // 10 candidates, -47 through -38; bytes 0 to 921 set.
            bytes[922] = (byte) i;
            if (sha1Prefix(bytes) == -1668411665) {
                break;
            }
        }
        //923 714653302
        for (int i = 61; i < 78; i++) {
            // 17 candidates, 61 through 77; bytes 0 to 922 set.
            bytes[923] = (byte) i;
            if (sha1Prefix(bytes) == 714653302) {
                break;
            }
        }
        //924 1873442610
        for (int i = -31; i < -23; i++) {
            // 8 candidates, -31 through -24; bytes 0 to 923 set.
            bytes[924] = (byte) i;
            if (sha1Prefix(bytes) == 1873442610) {
                break;
            }
        }
        //925 -350647410
        for (int i = 27; i < 40; i++) {
            // 13 candidates, 27 through 39; bytes 0 to 924 set.
            bytes[925] = (byte) i;
            if (sha1Prefix(bytes) == -350647410) {
                break;
            }
        }
        //926 877334083
        for (int i = -108; i < -79; i++) {
            // 29 candidates, -108 through -80; bytes 0 to 925 set.
            bytes[926] = (byte) i;
            if (sha1Prefix(bytes) == 877334083) {
                break;
            }
        }
        //927 374067817
        for (int i = -116; i < -97; i++) {
            // 19 candidates, -116 through -98; bytes 0 to 926 set.
            bytes[927] = (byte) i;
            if (sha1Prefix(bytes) == 374067817) {
                break;
            }
        }
        //928 1118960557
        for (int i = 95; i < 104; i++) {
            // 9 candidates, 95 through 103; bytes 0 to 927 set.
            bytes[928] = (byte) i;
            if (sha1Prefix(bytes) == 1118960557) {
                break;
            }
        }
        //929 -994464981
        for (int i = -5; i < 6; i++) {
            // 11 candidates, -5 through 5; bytes 0 to 928 set.
            bytes[929] = (byte) i;
            if (sha1Prefix(bytes) == -994464981) {
                break;
            }
        }
        //930 1333331819
        for (int i = 66; i < 87; i++) {
            // 21 candidates, 66 through 86; bytes 0 to 929 set.
            bytes[930] = (byte) i;
            if (sha1Prefix(bytes) == 1333331819) {
                break;
            }
        }
        //931 -111351647
        for (int i = 52; i < 69; i++) {
            // 17 candidates, 52 through 68; bytes 0 to 930 set.
            bytes[931] = (byte) i;
            if (sha1Prefix(bytes) == -111351647) {
                break;
            }
        }
        //932 -1682977978
        for (int i = -39; i < -14; i++) {
            // 25 candidates, -39 through -15; bytes 0 to 931 set.
            bytes[932] = (byte) i;
            if (sha1Prefix(bytes) == -1682977978) {
                break;
            }
        }
        //933 -1682977978
        for (int i = -3; i < 6; i++) {
            // 9 candidates, -3 through 5; bytes 0 to 932 set.
            bytes[933] = (byte) i;
            if (sha1Prefix(bytes) == -1682977978) {
                break;
            }
        }
        //934 1195578925
        for (int i = -79; i < -54; i++) {
            bytes[934] = (byte) i;
            if (sha1Prefix(bytes) == 1195578925) {
                break;
            }
        }
        //935 1491203974
        for (int i = 44; i < 72; i++) {
            bytes[935] = (byte) i;
            if (sha1Prefix(bytes) == 1491203974) {
                break;
            }
        }
        //936 -377953530
        for (int i = -84; i < -67; i++) {
            bytes[936] = (byte) i;
            if (sha1Prefix(bytes) == -377953530) {
                break;
            }
        }
        //937 75952215
        for (int i = -127; i < -111; i++) {
            bytes[937] = (byte) i;
            if (sha1Prefix(bytes) == 75952215) {
                break;
            }
        }
        //938 639492667
        for (int i = 113; i < 128; i++) {
            bytes[938] = (byte) i;
            if (sha1Prefix(bytes) == 639492667) {
                break;
            }
        }
        //939 2010730715
        for (int i = 8; i < 22; i++) {
            bytes[939] = (byte) i;
            if (sha1Prefix(bytes) == 2010730715) {
                break;
            }
        }
        //940 1434153867
        for (int i = -23; i < -7; i++) {
            bytes[940] = (byte) i;
            if (sha1Prefix(bytes) == 1434153867) {
                break;
            }
        }
        //941 2066986347
        for (int i = -46; i < -30; i++) {
            bytes[941] = (byte) i;
            if (sha1Prefix(bytes) == 2066986347) {
                break;
            }
        }
        //942 -1646157655
        for (int i = 76; i < 97; i++) {
            bytes[942] = (byte) i;
            if (sha1Prefix(bytes) == -1646157655) {
                break;
            }
        }
        //943 1358218701
        for (int i = 45; i < 71; i++) {
            bytes[943] = (byte) i;
            if (sha1Prefix(bytes) == 1358218701) {
                break;
            }
        }
        //944 740183115
        for (int i = 96; i < 124; i++) {
            bytes[944] = (byte) i;
            if (sha1Prefix(bytes) == 740183115) {
                break;
            }
        }
        //945 243064348
        for (int i = -98; i < -81; i++) {
            bytes[945] = (byte) i;
            if (sha1Prefix(bytes) == 243064348) {
                break;
            }
        }
        //946 -2035702291
        for (int i = 27; i < 53; i++) {
            bytes[946] = (byte) i;
            if (sha1Prefix(bytes) == -2035702291) {
                break;
            }
        }
        //947 1148500520
        for (int i = 5; i < 33; i++) {
            bytes[947] = (byte) i;
            if (sha1Prefix(bytes) == 1148500520) {
                break;
            }
        }
        //948 -2007037730
        for (int i = 54; i < 65; i++) {
            bytes[948] = (byte) i;
            if (sha1Prefix(bytes) == -2007037730) {
                break;
            }
        }
        //949 -1859915901
        for (int i = 98; i < 114; i++) {
            bytes[949] = (byte) i;
            if (sha1Prefix(bytes) == -1859915901) {
                break;
            }
        }
        //950 808014555
        for (int i = -22; i < -8; i++) {
            bytes[950] = (byte) i;
            if (sha1Prefix(bytes) == 808014555) {
                break;
            }
        }
        //951 -1863824296
        for (int i = -97; i < -77; i++) {
            bytes[951] = (byte) i;
            if (sha1Prefix(bytes) == -1863824296) {
                break;
            }
        }
        //952 -1879133434
        for (int i = -128; i < -100; i++) {
            bytes[952] = (byte) i;
            if (sha1Prefix(bytes) == -1879133434) {
                break;
            }
        }
        //953 -976644380
        for (int i = -26; i < -10; i++) {
            bytes[953] = (byte) i;
            if (sha1Prefix(bytes) == -976644380) {
                break;
            }
        }
        //954 -113893796
        for (int i = 12; i < 28; i++) {
            bytes[954] = (byte) i;
            if (sha1Prefix(bytes) == -113893796) {
                break;
            }
        }
        //955 865783533
        for (int i = 81; i < 95; i++) {
            bytes[955] = (byte) i;
            if (sha1Prefix(bytes) == 865783533) {
                break;
            }
        }
        //956 -978416257
        for (int i = 125; i < 127; i++) {
            bytes[956] = (byte) i;
            if (sha1Prefix(bytes) == -978416257) {
                break;
            }
        }
        //957 -884057078
        for (int i = -128; i < -107; i++) {
            bytes[957] = (byte) i;
            if (sha1Prefix(bytes) == -884057078) {
                break;
            }
        }
        //958 -1190235190
        for (int i = -94; i < -79; i++) {
            bytes[958] = (byte) i;
            if (sha1Prefix(bytes) == -1190235190) {
                break;
            }
        }
        //959 936013090
        for (int i = 15; i < 43; i++) {
            bytes[959] = (byte) i;
            if (sha1Prefix(bytes) == 936013090) {
                break;
            }
        }
        //960 -1116332735
        for (int i = -49; i < -31; i++) {
            bytes[960] = (byte) i;
            if (sha1Prefix(bytes) == -1116332735) {
                break;
            }
        }
        //961 232804537
        for (int i = -60; i < -39; i++) {
            bytes[961] = (byte) i;
            if (sha1Prefix(bytes) == 232804537) {
                break;
            }
        }
        //962 -334418887
        for (int i = -39; i < -19; i++) {
            bytes[962] = (byte) i;
            if (sha1Prefix(bytes) == -334418887) {
                break;
            }
        }
        //963 372852616
        for (int i = -55; i < -29; i++) {
            bytes[963] = (byte) i;
            if (sha1Prefix(bytes) == 372852616) {
                break;
            }
        }
        //964 -97138355
        for (int i = -119; i < -97; i++) {
            bytes[964] = (byte) i;
            if (sha1Prefix(bytes) == -97138355) {
                break;
            }
        }
        //965 137221606
        for (int i = 44; i < 60; i++) {
            bytes[965] = (byte) i;
            if (sha1Prefix(bytes) == 137221606) {
                break;
            }
        }
        //966 -1309975860
        for (int i = -76; i < -53; i++) {
            bytes[966] = (byte) i;
            if (sha1Prefix(bytes) == -1309975860) {
                break;
            }
        }
        //967 1154085057
        for (int i = -101; i < -81; i++) {
            bytes[967] = (byte) i;
            if (sha1Prefix(bytes) == 1154085057) {
                break;
            }
        }
        //968 306291383
        for (int i = -114; i < -94; i++) {
            bytes[968] = (byte) i;
            if (sha1Prefix(bytes) == 306291383) {
                break;
            }
        }
        //969 -1861733848
        for (int i = 1; i < 27; i++) {
            bytes[969] = (byte) i;
            if (sha1Prefix(bytes) == -1861733848) {
                break;
            }
        }
        //970 1058496558
        for (int i = 51; i < 58; i++) {
            bytes[970] = (byte) i;
            if (sha1Prefix(bytes) == 1058496558) {
                break;
            }
        }
        //971 829493348
        for (int i = -77; i < -67; i++) {
            bytes[971] = (byte) i;
            if (sha1Prefix(bytes) == 829493348) {
                break;
            }
        }
        //972 -1186685752
        for (int i = -89; i < -61; i++) {
            bytes[972] = (byte) i;
            if (sha1Prefix(bytes) == -1186685752) {
                break;
            }
        }
        //973 -579994519
        for (int i = 54; i < 80; i++) {
            bytes[973] = (byte) i;
            if (sha1Prefix(bytes) == -579994519) {
                break;
            }
        }
        //974 -1466648379
        for (int i = -121; i < -111; i++) {
            bytes[974] = (byte) i;
            if (sha1Prefix(bytes) == -1466648379) {
                break;
            }
        }
        //975 1399971481
        for (int i = 9; i < 30; i++) {
            bytes[975] = (byte) i;
            if (sha1Prefix(bytes) == 1399971481) {
                break;
            }
        }
        //976 -763967741
        for (int i = 17; i < 30; i++) {
            bytes[976] = (byte) i;
            if (sha1Prefix(bytes) == -763967741) {
                break;
            }
        }
        //977 -66237431
        for (int i = 65; i < 77; i++) {
            bytes[977] = (byte) i;
            if (sha1Prefix(bytes) == -66237431) {
                break;
            }
        }
        //978 -844615887
        for (int i = -29; i < -1; i++) {
            bytes[978] = (byte) i;
            if (sha1Prefix(bytes) == -844615887) {
                break;
            }
        }
        //979 1954455604
        for (int i = 95; i < 98; i++) {
            bytes[979] = (byte) i;
            if (sha1Prefix(bytes) == 1954455604) {
                break;
            }
        }
        //980 34429812
        for (int i = -73; i < -49; i++) {
            bytes[980] = (byte) i;
            if (sha1Prefix(bytes) == 34429812) {
                break;
            }
        }
        //981 -1340158466
        for (int i = 108; i < 123; i++) {
            bytes[981] = (byte) i;
            if (sha1Prefix(bytes) == -1340158466) {
                break;
            }
        }
        //982 -1984286376
        for (int i = -93; i < -66; i++) {
            bytes[982] = (byte) i;
            if (sha1Prefix(bytes) == -1984286376) {
                break;
            }
        }
        //983 -1758246804
        for (int i = -94; i < -79; i++) {
            bytes[983] = (byte) i;
            if (sha1Prefix(bytes) == -1758246804) {
                break;
            }
        }
        //984 -1218666199
        for (int i = 105; i < 118; i++) {
            bytes[984] = (byte) i;
            if (sha1Prefix(bytes) == -1218666199) {
                break;
            }
        }
        //985 1159967734
        for (int i = -86; i < -73; i++) {
            bytes[985] = (byte) i;
            if (sha1Prefix(bytes) == 1159967734) {
                break;
            }
        }
        //986 -1377307985
        for (int i = -35; i < -20; i++) {
            bytes[986] = (byte) i;
            if (sha1Prefix(bytes) == -1377307985) {
                break;
            }
        }
        //987 540624655
        for (int i = -78; i < -73; i++) {
            bytes[987] = (byte) i;
            if (sha1Prefix(bytes) == 540624655) {
                break;
            }
        }
        //988 -14953931
        for (int i = -114; i < -84; i++) {
            bytes[988] = (byte) i;
            if (sha1Prefix(bytes) == -14953931) {
                break;
            }
        }
        //989 734990185
        for (int i = -65; i < -35; i++) {
            bytes[989] = (byte) i;
            if (sha1Prefix(bytes) == 734990185) {
                break;
            }
        }
        //990 -202203030
        for (int i = 19; i < 35; i++) {
            bytes[990] = (byte) i;
            if (sha1Prefix(bytes) == -202203030) {
                break;
            }
        }
        //991 -1155719804
        for (int i = 1; i < 14; i++) {
            bytes[991] = (byte) i;
            if (sha1Prefix(bytes) == -1155719804) {
                break;
            }
        }
        //992 -1845731905
        for (int i = 89; i < 102; i++) {
            bytes[992] = (byte) i;
            if (sha1Prefix(bytes) == -1845731905) {
                break;
            }
        }
        //993 2134439765
        for (int i = -11; i < 17; i++) {
            bytes[993] = (byte) i;
            if (sha1Prefix(bytes) == 2134439765) {
                break;
            }
        }
        //994 -1698816470
        for (int i = -81; i < -66; i++) {
            bytes[994] = (byte) i;
            if (sha1Prefix(bytes) == -1698816470) {
                break;
            }
        }
        //995 -128295919
        for (int i = -12; i < -6; i++) {
            bytes[995] = (byte) i;
            if (sha1Prefix(bytes) == -128295919) {
                break;
            }
        }
        //996 -648312767
        for (int i = 71; i < 80; i++) {
            bytes[996] = (byte) i;
            if (sha1Prefix(bytes) == -648312767) {
                break;
            }
        }
        //997 668266231
        for (int i = -128; i < -111; i++) {
            bytes[997] = (byte) i;
            if (sha1Prefix(bytes) == 668266231) {
                break;
            }
        }
        //998 1514075854
        for (int i = -64; i < -42; i++) {
            bytes[998] = (byte) i;
            if (sha1Prefix(bytes) == 1514075854) {
                break;
            }
        }
        //999 -153527563
        for (int i = -113; i < -104; i++) {
            bytes[999] = (byte) i;
            if (sha1Prefix(bytes) == -153527563) {
                break;
            }
        }
        //1000 -1817432177
        for (int i = -30; i < -11; i++) {
            bytes[1000] = (byte) i;
            if (sha1Prefix(bytes) == -1817432177) {
                break;
            }
        }
        //1001 1147009407
        for (int i = -118; i < -113; i++) {
            bytes[1001] = (byte) i;
            if (sha1Prefix(bytes) == 1147009407) {
                break;
            }
        }
        //1002 143131727
        for (int i = -122; i < -99; i++) {
            bytes[1002] = (byte) i;
            if (sha1Prefix(bytes) == 143131727) {
                break;
            }
        }
        //1003 -171173924
        for (int i = -105; i < -98; i++) {
            bytes[1003] = (byte) i;
            if (sha1Prefix(bytes) == -171173924) {
                break;
            }
        }
        //1004 499473679
        for (int i = -119; i < -103; i++) {
            bytes[1004] = (byte) i;
            if (sha1Prefix(bytes) == 499473679) {
                break;
            }
        }
        //1005 -572178928
        for (int i = -26; i < -17; i++) {
            bytes[1005] = (byte) i;
            if (sha1Prefix(bytes) == -572178928) {
                break;
            }
        }
        //1006 423442185
        for (int i = -12; i < 4; i++) {
            bytes[1006] = (byte) i;
            if (sha1Prefix(bytes) == 423442185) {
                break;
            }
        }
        //1007 505645026
        for (int i = -54; i < -29; i++) {
            bytes[1007] = (byte) i;
            if (sha1Prefix(bytes) == 505645026) {
                break;
            }
        }
        //1008 2018555310
        for (int i = 65; i < 68; i++) {
            bytes[1008] = (byte) i;
            if (sha1Prefix(bytes) == 2018555310) {
                break;
            }
        }
        //1009 730713812
        for (int i = 8; i < 27; i++) {
            bytes[1009] = (byte) i;
            if (sha1Prefix(bytes) == 730713812) {
                break;
            }
        }
        //1010 -1545410040
        for (int i = -81; i < -68; i++) {
            bytes[1010] = (byte) i;
            if (sha1Prefix(bytes) == -1545410040) {
                break;
            }
        }
        //1011 -1987650283
        for (int i = -37; i < -34; i++) {
            bytes[1011] = (byte) i;
            if (sha1Prefix(bytes) == -1987650283) {
                break;
            }
        }
        //1012 1960147104
        for (int i = -116; i < -93; i++) {
            bytes[1012] = (byte) i;
            if (sha1Prefix(bytes) == 1960147104) {
                break;
            }
        }
        //1013 1905596744
        for (int i = -41; i < -33; i++) {
            bytes[1013] = (byte) i;
            if (sha1Prefix(bytes) == 1905596744) {
                break;
            }
        }
        //1014 196910322
        for (int i = 71; i < 84; i++) {
            bytes[1014] = (byte) i;
            if (sha1Prefix(bytes) == 196910322) {
                break;
            }
        }
        //1015 -1586327994
        for (int i = 42; i < 65; i++) {
            bytes[1015] = (byte) i;
            if (sha1Prefix(bytes) == -1586327994) {
                break;
            }
        }
        //1016 1903277797
        for (int i = -15; i < -2; i++) {
            bytes[1016] = (byte) i;
            if (sha1Prefix(bytes) == 1903277797) {
                break;
            }
        }
        //1017 -314251794
        for (int i = -29; i < -17; i++) {
            bytes[1017] = (byte) i;
            if (sha1Prefix(bytes) == -314251794) {
                break;
            }
        }
        //1018 933229808
        for (int i = -74; i < -55; i++) {
            bytes[1018] = (byte) i;
            if (sha1Prefix(bytes) == 933229808) {
                break;
            }
        }
        //1019 -1066818509
        for (int i = 104; i < 123; i++) {
            bytes[1019] = (byte) i;
            if (sha1Prefix(bytes) == -1066818509) {
                break;
            }
        }
        //1020 -1760291167
        for (int i = 95; i < 110; i++) {
            bytes[1020] = (byte) i;
            if (sha1Prefix(bytes) == -1760291167) {
                break;
            }
        }
        //1021 -902208136
        for (int i = -95; i < -79; i++) {
            bytes[1021] = (byte) i;
            if (sha1Prefix(bytes) == -902208136) {
                break;
            }
        }
        //1022 905047675
        for (int i = -37; i < -18; i++) {
            bytes[1022] = (byte) i;
            if (sha1Prefix(bytes) == 905047675) {
                break;
            }
        }
        //1023 -1117804516
        for (int i = -85; i < -76; i++) {
            bytes[1023] = (byte) i;
            if (sha1Prefix(bytes) == -1117804516) {
                break;
            }
        }
        //1024 2069249177
        for (int i = -125; i < -105; i++) {
            bytes[1024] = (byte) i;
            if (sha1Prefix(bytes) == 2069249177) {
                break;
            }
        }
        //1025 -409940787
        for (int i = 40; i < 57; i++) {
            bytes[1025] = (byte) i;
            if (sha1Prefix(bytes) == -409940787) {
                break;
            }
        }
        //1026 -1087611884
        for (int i = -58; i < -41; i++) {
            bytes[1026] = (byte) i;
            if (sha1Prefix(bytes) == -1087611884) {
                break;
            }
        }
        //1027 -957768449
        for (int i = 12; i < 29; i++) {
            bytes[1027] = (byte) i;
            if (sha1Prefix(bytes) == -957768449) {
                break;
            }
        }
        //1028 2044791436
        for (int i = -35; i < -25; i++) {
            bytes[1028] = (byte) i;
            if (sha1Prefix(bytes) == 2044791436) {
                break;
            }
        }
        //1029 -689825779
        for (int i = -6; i < -4; i++) {
            bytes[1029] = (byte) i;
            if (sha1Prefix(bytes) == -689825779) {
                break;
            }
        }
        //1030 -2056525197
        for (int i = -41; i < -11; i++) {
            bytes[1030] = (byte) i;
            if (sha1Prefix(bytes) == -2056525197) {
                break;
            }
        }
        //1031 318835582
        for (int i = -102; i < -91; i++) {
            bytes[1031] = (byte) i;
            if (sha1Prefix(bytes) == 318835582) {
                break;
            }
        }
        //1032 -6105716
        for (int i = -70; i < -45; i++) {
            bytes[1032] = (byte) i;
            if (sha1Prefix(bytes) == -6105716) {
                break;
            }
        }
        //1033 -371861606
        for (int i = -49; i < -43; i++) {
            bytes[1033] = (byte) i;
            if (sha1Prefix(bytes) == -371861606) {
                break;
            }
        }
        //1034 -1582873610
        for (int i = -101; i < -86; i++) {
            bytes[1034] = (byte) i;
            if (sha1Prefix(bytes) == -1582873610) {
                break;
            }
        }
        //1035 -226458450
        for (int i = 107; i < 128; i++) {
            bytes[1035] = (byte) i;
            if (sha1Prefix(bytes) == -226458450) {
                break;
            }
        }
        //1036 2059447932
        for (int i = 52; i < 68; i++) {
            bytes[1036] = (byte) i;
            if (sha1Prefix(bytes) == 2059447932) {
                break;
            }
        }
        //1037 -603584535
        for (int i = 17; i < 30; i++) {
            bytes[1037] = (byte) i;
            if (sha1Prefix(bytes) == -603584535) {
                break;
            }
        }
        //1038 1961480673
        for (int i = -16; i < -3; i++) {
            bytes[1038] = (byte) i;
            if (sha1Prefix(bytes) == 1961480673) {
                break;
            }
        }
        //1039 -1008537326
        for (int i = 60; i < 70; i++) {
            bytes[1039] = (byte) i;
            if (sha1Prefix(bytes) == -1008537326) {
                break;
            }
        }
        //1040 -402385147
        for (int i = -96; i < -88; i++) {
            bytes[1040] = (byte) i;
            if (sha1Prefix(bytes) == -402385147) {
                break;
            }
        }
        //1041 1393396692
        for (int i = -1; i < 17; i++) {
            bytes[1041] = (byte) i;
            if (sha1Prefix(bytes) == 1393396692) {
                break;
            }
        }
        //1042 661842838
        for (int i = 4; i < 6; i++) {
            bytes[1042] = (byte) i;
            if (sha1Prefix(bytes) == 661842838) {
                break;
            }
        }
        //1043 1102131568
        for (int i = -105; i < -89; i++) {
            bytes[1043] = (byte) i;
            if (sha1Prefix(bytes) == 1102131568) {
                break;
            }
        }
        //1044 -912923351
        for (int i = 89; i < 102; i++) {
            bytes[1044] = (byte) i;
            if (sha1Prefix(bytes) == -912923351) {
                break;
            }
        }
        //1045 673676255
        for (int i = 88; i < 108; i++) {
            bytes[1045] = (byte) i;
            if (sha1Prefix(bytes) == 673676255) {
                break;
            }
        }
        //1046 268829149
        for (int i = -128; i < -122; i++) {
            bytes[1046] = (byte) i;
            if (sha1Prefix(bytes) == 268829149) {
                break;
            }
        }
        //1047 383490396
        for (int i = -45; i < -28; i++) {
            bytes[1047] = (byte) i;
            if (sha1Prefix(bytes) == 383490396) {
                break;
            }
        }
        //1048 1128527459
        for (int i = 10; i < 14; i++) {
            bytes[1048] = (byte) i;
            if (sha1Prefix(bytes) == 1128527459) {
                break;
            }
        }
        //1049 1169023278
        for (int i = -15; i < 3; i++) {
            bytes[1049] = (byte) i;
            if (sha1Prefix(bytes) == 1169023278) {
                break;
            }
        }
        //1050 277559130
        for (int i = -35; i < -15; i++) {
            bytes[1050] = (byte) i;
            if (sha1Prefix(bytes) == 277559130) {
                break;
            }
        }
        //1051 1375788399
        for (int i = 96; i < 106; i++) {
            bytes[1051] = (byte) i;
            if (sha1Prefix(bytes) == 1375788399) {
                break;
            }
        }
        //1052 -1792277274
        for (int i = -4; i < 24; i++) {
            bytes[1052] = (byte) i;
            if (sha1Prefix(bytes) == -1792277274) {
                break;
            }
        }
        //1053 853550034
        for (int i = -114; i < -99; i++) {
            bytes[1053] = (byte) i;
            if (sha1Prefix(bytes) == 853550034) {
                break;
            }
        }
        //1054 -2099592470
        for (int i = -33; i < -13; i++) {
            bytes[1054] = (byte) i;
            if (sha1Prefix(bytes) == -2099592470) {
                break;
            }
        }
        //1055 1744576656
        for (int i = -104; i < -94; i++) {
            bytes[1055] = (byte) i;
            if (sha1Prefix(bytes) == 1744576656) {
                break;
            }
        }
        //1056 -774615092
        for (int i = -70; i < -55; i++) {
            bytes[1056] = (byte) i;
            if (sha1Prefix(bytes) == -774615092) {
                break;
            }
        }
        //1057 -1529682664
        for (int i = -3; i < 6; i++) {
            bytes[1057] = (byte) i;
            if (sha1Prefix(bytes) == -1529682664) {
                break;
            }
        }
        //1058 -980451117
        for (int i = -24; i < 5; i++) {
            bytes[1058] = (byte) i;
            if (sha1Prefix(bytes) == -980451117) {
                break;
            }
        }
        //1059 -1952283487
        for (int i = -20; i < 4; i++) {
            bytes[1059] = (byte) i;
            if (sha1Prefix(bytes) == -1952283487) {
                break;
            }
        }
        //1060 -1527784302
        for (int i = -63; i < -50; i++) {
            bytes[1060] = (byte) i;
            if (sha1Prefix(bytes) == -1527784302) {
                break;
            }
        }
        //1061 -1678745777
        for (int i = 42; i < 59; i++) {
            bytes[1061] = (byte) i;
            if (sha1Prefix(bytes) == -1678745777) {
                break;
            }
        }
        //1062 -1705322048
        for (int i = -27; i < -14; i++) {
            bytes[1062] = (byte) i;
            if (sha1Prefix(bytes) == -1705322048) {
                break;
            }
        }
        //1063 -2103097116
        for (int i = -31; i < -13; i++) {
            bytes[1063] = (byte) i;
            if (sha1Prefix(bytes) == -2103097116) {
                break;
            }
        }
        //1064 -839985645
        for (int i = -128; i < -125; i++) {
            bytes[1064] = (byte) i;
            if (sha1Prefix(bytes) == -839985645) {
                break;
            }
        }
        //1065 266749072
        for (int i = 97; i < 111; i++) {
            bytes[1065] = (byte) i;
            if (sha1Prefix(bytes) == 266749072) {
                break;
            }
        }
        //1066 843074208
        for (int i = -33; i < -15; i++) {
            bytes[1066] = (byte) i;
            if (sha1Prefix(bytes) == 843074208) {
                break;
            }
        }
        //1067 52237084
        for (int i = 62; i < 77; i++) {
            bytes[1067] = (byte) i;
            if (sha1Prefix(bytes) == 52237084) {
                break;
            }
        }
        //1068 -1126522558
        for (int i = -6; i < 12; i++) {
            bytes[1068] = (byte) i;
            if (sha1Prefix(bytes) == -1126522558) {
                break;
            }
        }
        //1069 877374293
        for (int i = 23; i < 36; i++) {
            bytes[1069] = (byte) i;
            if (sha1Prefix(bytes) == 877374293) {
                break;
            }
        }
        //1070 -657168092
        for (int i = 61; i < 73; i++) {
            bytes[1070] = (byte) i;
            if (sha1Prefix(bytes) == -657168092) {
                break;
            }
        }
        //1071 -1904310483
        for (int i = 74; i < 87; i++) {
            bytes[1071] = (byte) i;
            if (sha1Prefix(bytes) == -1904310483) {
                break;
            }
        }
        //1072 871552251
        for (int i = -45; i < -37; i++) {
            bytes[1072] = (byte) i;
            if (sha1Prefix(bytes) == 871552251) {
                break;
            }
        }
        //1073 -924998708
        for (int i = 52; i < 74; i++) {
            bytes[1073] = (byte) i;
            if (sha1Prefix(bytes) == -924998708) {
                break;
            }
        }
        //1074 1799341602
        for (int i = 54; i < 69; i++) {
            bytes[1074] = (byte) i;
            if (sha1Prefix(bytes) == 1799341602) {
                break;
            }
        }
        //1075 1791292104
        for (int i = 107; i < 119; i++) {
            bytes[1075] = (byte) i;
            if (sha1Prefix(bytes) == 1791292104) {
                break;
            }
        }
        //1076 1769095569
        for (int i = -70; i < -55; i++) {
            bytes[1076] = (byte) i;
            if (sha1Prefix(bytes) == 1769095569) {
                break;
            }
        }
        //1077 1566207041
        for (int i = -126; i < -110; i++) {
            bytes[1077] = (byte) i;
            if (sha1Prefix(bytes) == 1566207041) {
                break;
            }
        }
        //1078 915989825
        for (int i = -86; i < -69; i++) {
            bytes[1078] = (byte) i;
            if (sha1Prefix(bytes) == 915989825) {
                break;
            }
        }
        //1079 -738372565
        for (int i = -73; i < -57; i++) {
            bytes[1079] = (byte) i;
            if (sha1Prefix(bytes) == -738372565) {
                break;
            }
        }
        //1080 -1236378435
        for (int i = 91; i < 97; i++) {
            bytes[1080] = (byte) i;
            if (sha1Prefix(bytes) == -1236378435) {
                break;
            }
        }
        //1081 -111359899
        for (int i = 69; i < 76; i++) {
            bytes[1081] = (byte) i;
            if (sha1Prefix(bytes) == -111359899) {
                break;
            }
        }
        //1082 -358647095
        for (int i = -1; i < 23; i++) {
            bytes[1082] = (byte) i;
            if (sha1Prefix(bytes) == -358647095) {
                break;
            }
        }
        //1083 -2016961265
        for (int i = 99; i < 117; i++) {
            bytes[1083] = (byte) i;
            if (sha1Prefix(bytes) == -2016961265) {
                break;
            }
        }
        //1084 -1152420172
        for (int i = 108; i < 117; i++) {
            bytes[1084] = (byte) i;
            if (sha1Prefix(bytes) == -1152420172) {
                break;
            }
        }
        //1085 -1222050041
        for (int i = -119; i < -117; i++) {
            bytes[1085] = (byte) i;
            if (sha1Prefix(bytes) == -1222050041) {
                break;
            }
        }
        //1086 -1596686304
        for (int i = -57; i < -45; i++) {
            bytes[1086] = (byte) i;
            if (sha1Prefix(bytes) == -1596686304) {
                break;
            }
        }
        //1087 -2019930990
        for (int i = -115; i < -95; i++) {
            bytes[1087] = (byte) i;
            if (sha1Prefix(bytes) == -2019930990) {
                break;
            }
        }
        //1088 -365700508
        for (int i = -26; i < -11; i++) {
            bytes[1088] = (byte) i;
            if (sha1Prefix(bytes) == -365700508) {
                break;
            }
        }
        //1089 109193522
        for (int i = -72; i < -60; i++) {
            bytes[1089] = (byte) i;
            if (sha1Prefix(bytes) == 109193522) {
                break;
            }
        }
        //1090 -906912313
        for (int i = -115; i < -99; i++) {
            bytes[1090] = (byte) i;
            if (sha1Prefix(bytes) == -906912313) {
                break;
            }
        }
        //1091 2109869758
        for (int i = 79; i < 97; i++) {
            bytes[1091] = (byte) i;
            if (sha1Prefix(bytes) == 2109869758) {
                break;
            }
        }
        //1092 -21422497
        for (int i = -41; i < -24; i++) {
            bytes[1092] = (byte) i;
            if (sha1Prefix(bytes) == -21422497) {
                break;
            }
        }
        //1093 1180027404
        for (int i = -34; i < -18; i++) {
            bytes[1093] = (byte) i;
            if (sha1Prefix(bytes) == 1180027404) {
                break;
            }
        }
        //1094 -1060314415
        for (int i = 121; i < 128; i++) {
            bytes[1094] = (byte) i;
            if (sha1Prefix(bytes) == -1060314415) {
                break;
            }
        }
        //1095 -826054963
        for (int i = -51; i < -26; i++) {
            bytes[1095] = (byte) i;
            if (sha1Prefix(bytes) == -826054963) {
                break;
            }
        }
        //1096 -1508828660
        for (int i = 115; i < 120; i++) {
            bytes[1096] = (byte) i;
            if (sha1Prefix(bytes) == -1508828660) {
                break;
            }
        }
        //1097 935803661
        for (int i = -48; i < -32; i++) {
            bytes[1097] = (byte) i;
            if (sha1Prefix(bytes) == 935803661) {
                break;
            }
        }
        //1098 -1390142944
        for (int i = -51; i < -37; i++) {
            bytes[1098] = (byte) i;
            if (sha1Prefix(bytes) == -1390142944) {
                break;
            }
        }
        //1099 789044065
        for (int i = 58; i < 64; i++) {
            bytes[1099] = (byte) i;
            if (sha1Prefix(bytes) == 789044065) {
                break;
            }
        }
        //1100 -376466612
        for (int i = -19; i < 5; i++) {
            bytes[1100] = (byte) i;
            if (sha1Prefix(bytes) == -376466612) {
                break;
            }
        }
        //1101 -2041094406
        for (int i = 13; i < 34; i++) {
            bytes[1101] = (byte) i;
            if (sha1Prefix(bytes) == -2041094406) {
                break;
            }
        }
        //1102 2035511080
        for (int i = 72; i < 100; i++) {
            bytes[1102] = (byte) i;
            if (sha1Prefix(bytes) == 2035511080) {
                break;
            }
        }
        //1103 -111889778
        for (int i = -43; i < -22; i++) {
            bytes[1103] = (byte) i;
            if (sha1Prefix(bytes) == -111889778) {
                break;
            }
        }
        //1104 1889326319
        for (int i = -25; i < -12; i++) {
            bytes[1104] = (byte) i;
            if (sha1Prefix(bytes) == 1889326319) {
                break;
            }
        }
        //1105 -1051923683
        for (int i = -41; i < -37; i++) {
            bytes[1105] = (byte) i;
            if (sha1Prefix(bytes) == -1051923683) {
                break;
            }
        }
        //1106 -532765794
        for (int i = 18; i < 40; i++) {
            bytes[1106] = (byte) i;
            if (sha1Prefix(bytes) == -532765794) {
                break;
            }
        }
        //1107 -1118925589
        for (int i = -80; i < -57; i++) {
            bytes[1107] = (byte) i;
            if (sha1Prefix(bytes) == -1118925589) {
                break;
            }
        }
        //1108 -1404181087
        for (int i = -102; i < -101; i++) {
            bytes[1108] = (byte) i;
            if (sha1Prefix(bytes) == -1404181087) {
                break;
            }
        }
        //1109 122919825
        for (int i = 103; i < 121; i++) {
            bytes[1109] = (byte) i;
            if (sha1Prefix(bytes) == 122919825) {
                break;
            }
        }
        //1110 -2097389555
        for (int i = 5; i < 30; i++) {
            bytes[1110] = (byte) i;
            if (sha1Prefix(bytes) == -2097389555) {
                break;
            }
        }
        //1111 1200177841
        for (int i = -123; i < -110; i++) {
            bytes[1111] = (byte) i;
            if (sha1Prefix(bytes) == 1200177841) {
                break;
            }
        }
        //1112 530822696
        for (int i = 103; i < 128; i++) {
            bytes[1112] = (byte) i;
            if (sha1Prefix(bytes) == 530822696) {
                break;
            }
        }
        //1113 -312315833
        for (int i = 2; i < 25; i++) {
            bytes[1113] = (byte) i;
            if (sha1Prefix(bytes) == -312315833) {
                break;
            }
        }
        //1114 -984066889
        for (int i = -43; i < -27; i++) {
            bytes[1114] = (byte) i;
            if (sha1Prefix(bytes) == -984066889) {
                break;
            }
        }
        //1115 -2098594756
        for (int i = 10; i < 40; i++) {
            bytes[1115] = (byte) i;
            if (sha1Prefix(bytes) == -2098594756) {
                break;
            }
        }
        //1116 1738263385
        for (int i = 39; i < 54; i++) {
            bytes[1116] = (byte) i;
            if (sha1Prefix(bytes) == 1738263385) {
                break;
            }
        }
        //1117 -1686252151
        for (int i = 63; i < 80; i++) {
            bytes[1117] = (byte) i;
            if (sha1Prefix(bytes) == -1686252151) {
                break;
            }
        }
        //1118 663528975
        for (int i = -110; i < -84; i++) {
            bytes[1118] = (byte) i;
            if (sha1Prefix(bytes) == 663528975) {
                break;
            }
        }
        //1119 79931752
        for (int i = -49; i < -42; i++) {
            bytes[1119] = (byte) i;
            if (sha1Prefix(bytes) == 79931752) {
                break;
            }
        }
        //1120 -2088897470
        for (int i = -7; i < 9; i++) {
            bytes[1120] = (byte) i;
            if (sha1Prefix(bytes) == -2088897470) {
                break;
            }
        }
        //1121 -1541038894
        for (int i = -29; i < -14; i++) {
            bytes[1121] = (byte) i;
            if (sha1Prefix(bytes) == -1541038894) {
                break;
            }
        }
        //1122 -245360323
        for (int i = 9; i < 26; i++) {
            bytes[1122] = (byte) i;
            if (sha1Prefix(bytes) == -245360323) {
                break;
            }
        }
        //1123 -2070072692
        for (int i = 107; i < 128; i++) {
            bytes[1123] = (byte) i;
            if (sha1Prefix(bytes) == -2070072692) {
                break;
            }
        }
        //1124 -2099266308
        for (int i = -105; i < -90; i++) {
            bytes[1124] = (byte) i;
            if (sha1Prefix(bytes) == -2099266308) {
                break;
            }
        }
        //1125 -1868083295
        for (int i = -46; i < -31; i++) {
            bytes[1125] = (byte) i;
            if (sha1Prefix(bytes) == -1868083295) {
                break;
            }
        }
        //1126 -1860795788
        for (int i = -68; i < -56; i++) {
            bytes[1126] = (byte) i;
            if (sha1Prefix(bytes) == -1860795788) {
                break;
            }
        }
        //1127 1579616572
        for (int i = 114; i < 128; i++) {
            bytes[1127] = (byte) i;
            if (sha1Prefix(bytes) == 1579616572) {
                break;
            }
        }
        //1128 234798277
        for (int i = 14; i < 18; i++) {
            bytes[1128] = (byte) i;
            if (sha1Prefix(bytes) == 234798277) {
                break;
            }
        }
        //1129 1174861017
        for (int i = -56; i < -42; i++) {
            bytes[1129] = (byte) i;
            if (sha1Prefix(bytes) == 1174861017) {
                break;
            }
        }
        //1130 1240874152
        for (int i = -65; i < -44; i++) {
            bytes[1130] = (byte) i;
            if (sha1Prefix(bytes) == 1240874152) {
                break;
            }
        }
        //1131 214044108
        for (int i = -59; i < -51; i++) {
            bytes[1131] = (byte) i;
            if (sha1Prefix(bytes) == 214044108) {
                break;
            }
        }

        return bytes;
    }

    public static int sha1Prefix(byte[] data) {
        byte[] bytes = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            bytes = digest.digest(data);
            return ((bytes[0] & 0xff) << 24)
                    + ((bytes[1] & 0xff) << 16)
                    + ((bytes[2] & 0xff) << 8)
                    + ((bytes[3] & 0xff) << 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
