package com.elvavan.oasis;

// express delivery types; price() gives the fee of each
public enum VisaReserveFragment$ExpressType {
        swsf,
        tcsf,
        zq,
        ;
        
        public double price() {
            String type = this.name();
            if (type.equals("swsf")) {
                return 22;    
            } else if (type.equals("tcsf")) {
                return 13;
            } else if (type.equals("zq")) {
                return 0;
            }
            return 0;
        }
}
