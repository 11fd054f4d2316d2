package com.as.client.asui.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/** singleton service */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static Vector filterRows(AppSettings a0, Vector a1, boolean a2) {  // static filterRows(AppSettings, Vector, boolean) : Vector   [42 uses, 7 files]  args seen: AppSettings,?,boolean | AppSettings,Vector,boolean
        return new Vector();
    }

    public static Vector filterEntries(AppSettings a0, Vector a1, boolean a2) {  // static filterEntries(AppSettings, Vector, boolean) : Vector   [18 uses, 3 files]
        return new Vector();
    }

    public Vector filterRows(Vector a0, boolean a1) {  // filterRows(Vector, boolean) : Vector   [22 uses, 3 files]  args seen: ?,boolean | Vector,boolean
        return new Vector();
    }

    public Vector prepareRows(Vector a0, boolean a1) {  // prepareRows(Vector, boolean) : Vector   [12 uses, 2 files]
        return new Vector();
    }

    public Object buildItems(Collection a0, boolean a1) {  // buildItems(Collection, boolean) : Object   [2 uses, 1 files]  args seen: ?,boolean | Collection,boolean
        return null;
    }

    public Vector filterItems(Vector a0, boolean a1) {  // filterItems(Vector, boolean) : Vector   [6 uses, 1 files]
        return new Vector();
    }

    public static Vector filterUsers(AppSettings a0, Vector a1, boolean a2) {  // static filterUsers(AppSettings, Vector, boolean) : Vector   [6 uses, 1 files]
        return new Vector();
    }

    public Object getAccountList(long a0) {  // getAccountList(long) : Object   [4 uses, 1 files]
        return null;
    }

    public Object getAccountNames(boolean a0) {  // getAccountNames(boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getAccountNames(Object a0, boolean a1) {  // getAccountNames(Object, boolean) : Object   [4 uses, 1 files]  args seen: ?,boolean | Object,boolean | Vector,boolean
        return null;
    }

    public Object getAccountNamesWithAll(Object a0) {  // getAccountNamesWithAll(Object) : Object   [2 uses, 1 files]  args seen: ? | Object
        return null;
    }

    public Object getAgentList(Vector a0, boolean a1) {  // getAgentList(Vector, boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getBookList(Object a0) {  // getBookList(Object) : Object   [2 uses, 1 files]  args seen: ? | Object
        return null;
    }

    public Object getBranchNames(int a0, boolean a1) {  // getBranchNames(int, boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getColumnSettings(Object a0) {  // getColumnSettings(Object) : Object   [2 uses, 1 files]  args seen: ? | Object
        return null;
    }

    public Object getConsigneeList() {  // getConsigneeList() : Object   [2 uses, 1 files]
        return null;
    }

    public Collection getContactPersons(int a0) {  // getContactPersons(int) : Collection   [2 uses, 1 files]
        return new Vector();
    }

    public Object getItemColumns(long a0, boolean a1) {  // getItemColumns(long, boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getItemList(long a0, boolean a1) {  // getItemList(long, boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getItems(Object a0, String a1) {  // getItems(Object, String) : Object   [2 uses, 1 files]  args seen: ?,String | Object,String
        return null;
    }

    public Map getLedgers() {  // getLedgers() : Map   [2 uses, 1 files]
        return new HashMap();
    }

    public Object getPurchaseBookNames() {  // getPurchaseBookNames() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getRemarksList() {  // getRemarksList() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getSaleBookNames() {  // getSaleBookNames() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getSaleBooks(Object a0) {  // getSaleBooks(Object) : Object   [2 uses, 1 files]  args seen: ? | Object
        return null;
    }

    public Object getSelectableItems(Object a0) {  // getSelectableItems(Object) : Object   [4 uses, 1 files]  args seen: ? | Object
        return null;
    }

    public Object getShelfNames() {  // getShelfNames() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getStateList(Object a0) {  // getStateList(Object) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getStates(Object a0) {  // getStates(Object) : Object   [6 uses, 1 files]  args seen: Object | long
        return null;
    }

    public Object getStyleColumns() {  // getStyleColumns() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getStyleList() {  // getStyleList() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getSuggestionList(Vector a0) {  // getSuggestionList(Vector) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getTextFieldConfig() {  // getTextFieldConfig() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getTypeColumns() {  // getTypeColumns() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getTypeList() {  // getTypeList() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getUsers() {  // getUsers() : Object   [2 uses, 1 files]
        return null;
    }

    public Object getValue(long a0) {  // getValue(long) : ?   [2 uses, 1 files]
        return null;
    }

    public void reload() {  // reload() : void   [2 uses, 1 files]
        
    }

    public Object toCurrencyList(Object a0) {  // toCurrencyList(Object) : Object   [2 uses, 1 files]  args seen: ? | Object
        return null;
    }

    public Object toList(Vector a0) {  // toList(Vector) : Object   [2 uses, 1 files]
        return null;
    }

    public Object toNameList(Object a0, boolean a1) {  // toNameList(Object, boolean) : Object   [8 uses, 1 files]  args seen: ?,boolean | Object,boolean | Collection,boolean
        return null;
    }
}
