/*
 * Loads a province, city and area hierarchy from the asset "allcity_lv4.json" and spreads it over
 * three parallel lists for a three-column chooser. parseData turns the JSON array into
 * FourLevelCityBean objects with Gson. initJsonData then adds the beans as column one, each
 * province's city names as column two, and each city's area names as column three. Index i in each
 * list refers to the same province.
 */
package com.bralatro.platform.utils;

import android.app.Activity;

import com.ralnoren.library.utlis.GetJsonDataUtil;
import com.google.gson.Gson;
import com.bralatro.platform.bean.FourLevelCityBean;

import java.util.ArrayList;

import org.json.JSONArray;

public class ParesCtiyJsonData2 {


    /**
     * Appends to the caller's lists instead of replacing them, so the three lists line up by index
     * only if they are all empty before the call. Names are read from three levels of the beans.
     */
    public static void initJsonData(Activity activity, ArrayList<FourLevelCityBean> options1ItemsTMP, ArrayList<ArrayList<String>> options2ItemsTMP,
                                    ArrayList<ArrayList<ArrayList<String>>> options3ItemsTMP) {

        ArrayList<FourLevelCityBean> optionsCityList = parseData(new GetJsonDataUtil().getJson(activity, "allcity_lv4.json"));

        options1ItemsTMP.addAll(optionsCityList);

        //遍历省份
        for (int i = 0; i < optionsCityList.size(); i++) {

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的地区列表

            // Each province's getList() must be non-null, because only the city level is
            // null-checked below.
            for (int c = 0; c < optionsCityList.get(i).getList().size(); c++) {//遍历该省份的所有城市
                String CityName = optionsCityList.get(i).getList().get(c).getName();

                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (optionsCityList.get(i).getList().get(c).getList() == null
                        || optionsCityList.get(i).getList().get(c).getList().size() == 0) {
                    // Example: a city with no areas gets [""], so column three still has one entry
                    // at that city's index.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < optionsCityList.get(i).getList().get(c).getList().size(); d++) {//该城市对应地区所有数据
                        String AreaName = optionsCityList.get(i).getList().get(c).getList().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2ItemsTMP.add(CityList);

            /**
             * 添加地区数据
             */
            options3ItemsTMP.add(Province_AreaList);
        }
    }

    /**
     * Any exception, including on null or malformed input, is printed and the list built so far is
     * returned, so callers get an empty or partial list rather than an error.
     */
    public static ArrayList<FourLevelCityBean> parseData(String result) {//Gson 解析
        ArrayList<FourLevelCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into text so Gson can map it. A non-object element
                // makes optJSONObject return null, which throws here and ends parsing through the
                // catch.
                FourLevelCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), FourLevelCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
