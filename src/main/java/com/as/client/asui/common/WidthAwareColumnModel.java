/*
 * Sets a preferred width on each column by the position it is added at, before passing it to the
 * default column model.
 */
package com.as.client.asui.common;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

@SuppressWarnings({ "serial" })
final class WidthAwareColumnModel extends DefaultTableColumnModel{
    
    WidthAwareColumnModel(AsuiEditorPanel owner){
		
    }

    @Override
    public final void addColumn(TableColumn tc){
        // The current count is the new column's index; for example, the third column arrives with
        // count 2 and gets 50. The first nine get 40, 150, 50, 50, 50, 70, 70, 60 and 60, while
        // the tenth and later keep their existing width.
        final int count = getColumnCount();
        if(count == 0){
            tc.setPreferredWidth(40);
        }
        if(count == 1){
            tc.setPreferredWidth(150);
        }
        if(count == 2){
            tc.setPreferredWidth(50);
        }
        if(count == 3){
            tc.setPreferredWidth(50);
        }
        if(count == 4){
            tc.setPreferredWidth(50);
        }
        if(count == 5){
            tc.setPreferredWidth(70);
        }
        if(count == 6){
            tc.setPreferredWidth(70);
        }
        if(count == 7){
            tc.setPreferredWidth(60);
        }
        if(count == 8){
            tc.setPreferredWidth(60);
        }
        super.addColumn(tc);
    }
}
