/*
 * Maps a numeric card prefix to a bank name using the asset "bank.txt", whose lines have the form
 * "number:name". Each lookup reads the asset twice, once for the numbers and once for the names.
 * It depends on the lines being sorted in ascending order by number, so the index found by
 * binarySearch is also the index into the name list.
 */
package com.bralatro.platform.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ParseBankInfo {

    /**
     * Returns "" unless some line's number equals bankNum exactly.
     */
    public static String getNameOfBank(Context mContext,long bankNum) {
        int index = binarySearch(getBankNum(mContext), bankNum);
        if (index == -1) {
            return "";
        }
        return getBankName(mContext).get(index);
    }

    /**
     * 打开assets中的bank.txt文件并读取返回字符串
     *
     * @param context Context
     * @return 银行信息
     */
    private static String openBankInfo(Context context) {
        // Returns null if the asset can't be opened or read. The two callers split the result
        // directly, so such a failure surfaces there as a NullPointerException.
        String result = null;
        ByteArrayOutputStream dataOut = new ByteArrayOutputStream();
        try {
            InputStream in = context.getResources().getAssets().open("bank.txt");
            byte[] resByte = new byte[1024];
            int length = 0;
            while ((length = in.read(resByte)) != -1) {
                dataOut.write(resByte, 0, length);
            }
            in.close();
            dataOut.close();
            // The bytes are decoded with the platform's default charset.
            result = dataOut.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获得银行卡号前缀数字list
     */
    private static List<Long> getBankNum(Context context) {
        String[] arr = openBankInfo(context).split("\n");
        List<Long> bankNum = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            // Every line needs a number before its first ':'. A line without one, such as a blank
            // last line, makes parseLong throw.
            bankNum.add(Long.parseLong(arr[i].split(":")[0]));
        }
        return bankNum;
    }

    /**
     * 返回银行名称list
     */
    private static List<String> getBankName(Context context) {
        String[] arr = openBankInfo(context).split("\n");
        List<String> bankName = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            // Each line must contain ':', or index 1 is out of bounds.
            bankName.add(arr[i].split(":")[1]);
        }
        return bankName;
    }

    /**
     * 折半查找(必须得先排序)
     *
     * @return 下标，未找到返回-1
     */
    public static int binarySearch(List<Long> arr, long value) {
        int begin = 0;
        int end = arr.size() - 1;
        int mid;
        while (begin <= end) {
            mid = (begin + end) / 2;
            if (value == arr.get(mid)) {
                return mid;
            } else if (value < arr.get(mid)) {
                end = mid - 1;
            } else {
                begin = mid + 1;
            }
        }
        return -1;
    }
}
