/*
 * Models the region tree from assets as province, city and area levels, each a name plus a list of
 * the next level down. Only the province class implements IPickerViewData and gives the picker its
 * text through getPickerViewText; cities and areas supply names only through getName.
 */
package com.bralatro.platform.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * A province of the region list read from assets; the picker shows its name.
 */
public class FourLevelCityBean implements IPickerViewData {
    private String name;
    private List<CityBean> list;

    public String getName() {
        return name;
    }

    public List<CityBean> getList() {
        return list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> list;

        public String getName() {
            return name;
        }

        public List<AreaBean> getList() {
            return list;
        }

        public static class AreaBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
