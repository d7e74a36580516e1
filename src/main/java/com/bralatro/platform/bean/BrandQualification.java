/*
 * Carries one ResultBean as result: a brand's logo and name, two int licence flags and a nested
 * holder for the food licence image. Every member is a read-only getter.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * A brand's licences; a flag of 1 means the licence is on file.
 */
public class BrandQualification extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String logo;
        private String name;
        /**
         * An int field that was never filled reads 0, the same as "not on file", so the two cases
         * cannot be told apart here.
         */
        private int businesslicense;
        private int foodLicense;
        /**
         * May be null even when foodLicense is 1, since nothing here ties the two fields together.
         */
        private FoodLicenseDataBean foodLicenseData;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getBusinesslicense() {
            return businesslicense;
        }

        public int getFoodLicense() {
            return foodLicense;
        }

        public FoodLicenseDataBean getFoodLicenseData() {
            return foodLicenseData;
        }

        public static class FoodLicenseDataBean {
            /** image address of the food licence */
            private String licence;

            public String getLicence() {
                return licence;
            }
        }
    }
}
