/*
 * Maps a form field's caption to a fixed integer slot. It trims the caption and then matches it
 * exactly, case included, against the case labels. Each known caption gets its own number from 0
 * through 46. Any other caption prints two lines quoting it to standard output, shows a failure
 * dialog naming it and yields -1. A null label throws NullPointerException from trim before any
 * matching takes place.
 */
package com.as.client.asui.common;

public final class FieldLabelIndex {
    /**
     * The result stays -1 unless a case matches. For example, "  City " trims to "City" and
     * returns 1, but "city" returns -1 because a string switch compares with equals. Captions that
     * differ only in punctuation map to different slots: "Contact No" gives 11 and "Contact_No"
     * gives 45.
     */
    public static int indexForLabel(String label){
        int index = -1;
        switch (label.trim()) {
            case "Address":
                index = 0;
                break;
            case "City":
                index = 1;
                break;
            case "State":
                index = 2;
                break;
            case "Email":
                index = 3;
                break;
            case "Agent":
            	index=4;
            	break;
            case "Pan":
                index = 5;
                break;
            case "Tan":
                index = 6;
                break;
            case "St":
                index = 7;
                break;
            case "Cst":
                index = 8;
                break;
            case "Credit Limit":
                index = 9;
                break;
            case "Mobile No":
                index = 10;
                break;
            case "Contact No":
                index = 11;
                break;
            case "Pan(Income Tax)":
                index = 12;
                break;
            case "Service Tax No.":
                index = 13;
                break;
            case "TIN/TOT(Vat Number)":
                index = 14;
                break;
            case "Excise Regn No":
                index = 15;
                break;
            case "Division":
                index = 16;
                break;
            case "Drug Lic No. 1":
                index = 17;
                break;
            case "Drug Lic No. 2":
                index = 18;
                break;
            case "Drug Lic No. 3":
                index = 19;
                break;
            case "Drug Lic No. 4":
                index = 20;
                break;
            case "Aadhar Number":
                index = 21;
                break;
            case "GST Regn Number":
                index = 22;
                break;
            case "TAN(Income Tax)":
                index = 23;
                break;
            case "Central Sales Tax No.":
                index = 24;
                break;
            case "Excise License No.":
                index = 25;
                break;
            case "Range":
                index = 26;
                break;
            case "Applicable Amt.":
                index = 27;
                break;
            case "CIN":
                index = 28;
                break;
            case "GST Prov No.":
                index = 29;
                break;
            case "Comp GST No":
            	index=30;
            	break;
            case "Comp Email ID":
            	index=31;
            	break;
            case "Comp Address":
            	index=32;
            	break;
            case "Ledger Comment":
            	index=33;
            	break;
            case "Comp PAN No":
            	index=34;
            	break;
            case "Patient Name":
            	index = 35;
            	break;
            case "Reg No (UID)":
            	index = 36;
            	break;
            case "Marital Satus":
            	index = 37;
            	break;
            case "Gender":
            	index = 38;
            	break;
            case "Mobile":
            	index = 39;
            	break;
            case "Father Name":
            	index = 40;
            	break;
            case "Mother Name":
            	index = 41;
            	break;

            case "Per City":
            	index = 42;
            	break;
            case "Age":
            	index = 43;
            	break;
            case "Pin Code":
            	index = 44;
            	break;
            case "Contact_No":
            	index = 45;
            	break;
            	
            case "Per_Address":
            	index = 46;
            	break;
            	
            // The failure dialog is given a null parent. After it, the method still returns
            // normally with -1, so callers must check for that value themselves.
            default:
                System.out.println("}else if(type.equalsIgnoreCase(\""+label+"\")){");
                System.out.println(" return UtilityConstant.;");
                MessageDialogs.showFailure(null,label+" Not found.");
                break;
        }
        return index;
    }
}
