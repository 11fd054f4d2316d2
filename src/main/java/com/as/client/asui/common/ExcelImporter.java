/*
 * Imports type-master or style-master rows from a spreadsheet sheet and sends them as one batch
 * request. Each import reads header row 0 and maps every data cell to a field by matching its
 * header against getRequiredColumns. A row is kept only if its name is non-empty, absent from the
 * matching master list in AppContext, and not already in the batch. The batch lives in the shared
 * entries field, which each import rebuilds, so saveEntries and saveLeftEntries send whatever the
 * last import collected. Failures go to MessageDialogs and reset the reader's import.
 */
package com.as.client.asui.common;

import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.StyleMessage;
import com.as.interfaces.ImportHandler;

public final class ExcelImporter implements ImportHandler
{
	private CellReader sheetReader;
	private Vector entries=null;
	public ExcelImporter(final CellReader sheetReader)
	{
		this.sheetReader=sheetReader;
		AppContext.getInstance();
	}
	public final void importTypeMaster(final Sheet sheet)
	{
		try
		{
			entries=new Vector();
			// the first row holds the column headers
			final Row timeRow=sheet.getRow(0);
			// The end row is exclusive, and the i>0 check keeps the header out even when the start
			// row is 0. For example, start 0 and end 5 processes rows 1 to 4.
			for(int i=this.sheetReader.getStartRow();i<this.sheetReader.getEndRow();i++)
			{
				Row row=null;
				if(i>0)
				{
					row=sheet.getRow(i);
					if(row!=null)
					{
						final BookEntry repo=new BookEntry();
						repo.setModuleName("FIN");
						// getLastCellNum is one past the last cell index, so every cell is read.
						// Headers outside the three required columns are ignored, and a later
						// column with the same header overwrites an earlier one.
						for(int j=0;j<row.getLastCellNum();j++)
						{
							final String timeValue=this.sheetReader.getCellText(timeRow, j, false);
							if(timeValue.equalsIgnoreCase(getRequiredColumns()[0]))
							{
								repo.setParticulars(this.sheetReader.getCellText(row, j, false));									
							}
							else if(timeValue.equalsIgnoreCase(getRequiredColumns()[1]))
							{
								repo.setRemarks(this.sheetReader.getCellText(row, j, false));
							}
							else if(timeValue.equalsIgnoreCase(getRequiredColumns()[2]))
							{
								repo.setImage(this.sheetReader.getCellText(row, j, false));
							}
						}
						// Example: if the type list holds "Shirt", a row named "SHIRT" is dropped
						// here because case is ignored. A second "shirt" within the sheet is
						// dropped by isDuplicateType, so the first occurrence wins.
						if(!this.existsInTypeMaster(repo))
						{
							if(!repo.getName().isEmpty())
							{
								if(!this.isDuplicateType(repo))
								{								
									entries.add(repo);
								}
							}
						}
					}
				}
			}
			if(entries.isEmpty())
			{
				MessageDialogs.showInfo(this.sheetReader, "No Data to Process");
			}
			else
			{
				System.out.println("Create type_mast >>>>>>>>>>>>> "+ entries.size());
				saveEntries(false);
			}
		}
		catch(final NumberFormatException nfe)
		{
			nfe.printStackTrace();
			MessageDialogs.showError(this.sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
			this.sheetReader.resetImport();
		}
		catch(final Exception e)
		{
			MessageDialogs.showError(this.sheetReader, "Format not supported");
			e.printStackTrace();
			this.sheetReader.resetImport();
		}
	}
	private static boolean existsInTypeMaster(final BookEntry repo)
	{
		for(int i=0;i<AppContext.getInstance().getTypeList().size();i++)
		{
			final ItemType t=(ItemType)AppContext.getInstance().getTypeList().elementAt(i);
			if(repo.getName().equalsIgnoreCase(t.getName()))
				return true;
		}
		return false;
	}
	private static boolean existsInStyleMaster(final StyleMessage repo)
	{
		for(int i=0;i<AppContext.getInstance().getStyleList().size();i++)
		{
			final StyleRecord t=(StyleRecord)AppContext.getInstance().getStyleList().elementAt(i);
			if(repo.getName().equalsIgnoreCase(t.getName()))
				return true;
		}
		return false;
	}
	private boolean isDuplicateType(final BookEntry repo)
	{
		// Checks only the batch being built, so it catches repeats inside one sheet, not against
		// the master lists.
		for(int i=0;i<entries.size();i++)
		{
			final BookEntry t=(BookEntry)entries.elementAt(i);
			if(repo.getName().equalsIgnoreCase(t.getName()))
				return true;
		}		
		return false;
	}
	private boolean isDuplicateStyle(final StyleMessage repo)
	{
		for(int i=0;i<entries.size();i++)
		{
			final StyleMessage t=(StyleMessage)entries.elementAt(i);
			if(repo.getName().equalsIgnoreCase(t.getName()))
				return true;
		}
		return false;
	}
	public final void importStyleMaster(final Sheet sheet)
	{
		try
		{
			entries=new Vector();
			for(int i=this.sheetReader.getStartRow();i<this.sheetReader.getEndRow();i++)
			{
				Row row=null;
				if(i>0)
				{
					row=sheet.getRow(i);
					final Row timeRow=sheet.getRow(0);
					if(row!=null)
					{
						final StyleMessage repo=new StyleMessage();
						repo.setModuleName("FIN");
						for(int j=0;j<row.getLastCellNum();j++)
						{
							final String timeValue=this.sheetReader.getCellText(timeRow, j, false);
							if(timeValue.equalsIgnoreCase(getRequiredColumns()[0]))
							{
								repo.setParticulars(this.sheetReader.getCellText(row, j, false));
							}
							else if(timeValue.equalsIgnoreCase(getRequiredColumns()[1]))
							{
								repo.setRemarks(this.sheetReader.getCellText(row, j, false));
							}
							else if(timeValue.equalsIgnoreCase(getRequiredColumns()[2]))
							{
								repo.setImage(this.sheetReader.getCellText(row, j, false));
							}
						}
						if(!this.existsInStyleMaster(repo))
						{
							// Empty names and "General" are skipped here and not imported.
							if(repo.getName().isEmpty() || repo.getName().equals("General"))
							{
								// Unlike the other name checks, the "General" match is exact, so
								// "general" would still be imported.
								System.out.println("EMPTY");
							}
							else if(!this.isDuplicateStyle(repo))
							{								
								entries.add(repo);
							}
						}
					}
				}
			}
			if(entries.isEmpty())
			{
				MessageDialogs.showInfo(this.sheetReader, "No Data to Process");
			}
			else
			{
				System.out.println("Create style_mast >>>>>>>>>>>>> "+ entries.size());
				saveEntries(true);
			}
		}
		catch(final NumberFormatException nfe)
		{
			nfe.printStackTrace();
			MessageDialogs.showError(this.sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
			this.sheetReader.resetImport();
		}
		catch(final Exception e)
		{
			MessageDialogs.showError(this.sheetReader, "Format not supported");
			e.printStackTrace();
			this.sheetReader.resetImport();
		}
	}
	/**
	 * The array order is what both importers rely on: index 0 fills particulars, 1 remarks and 2
	 * image. Reordering it changes which field each header feeds.
	 */
	public static String[] getRequiredColumns()
	{
		final String[] cols={"Particulars","Remarks","Image"};
		return cols;
	}
	private void saveEntries(boolean isStyleMaster)
	{
		System.out.println("Left Entries : "+ entries.size());
		if(entries != null && !entries.isEmpty())
		{
			// A batch over 10000 entries is refused with a message and nothing is sent; the
			// collected entries stay in the field.
			if (entries.size() > 10000) {
				MessageDialogs.showInfo(this.sheetReader, "Entrie's more then 10000 \nPlease Enter Entries under 10000 ");
				return;
			}
			final BatchRequest request = new BatchRequest();
			request.setEntries(entries);
			request.setRequestType("IMPORT_TYPE");
			// Both masters share request type IMPORT_TYPE, so only the message code tells them
			// apart.
			if (isStyleMaster) {
				request.setMessageCode(1017L);
			} else {
				request.setMessageCode(1016L);
			}
			request.setModuleName("FIN");
			AppContext.getInstance().sendRequest(request);
		}
	}
	public final void saveLeftEntries()
	{
		System.out.println("Left Entries : "+ entries.size());
		// Sends the current batch with no size cap and no message code, unlike saveEntries.
		if(entries != null && !entries.isEmpty())
		{
			final BatchRequest request = new BatchRequest();
			request.setEntries(entries);
			request.setRequestType("IMPORT_TYPE");
			request.setModuleName("FIN");
			AppContext.getInstance().sendRequest(request);
		}
		
	}

	@Override
	public boolean isImportColumn(final String fieldValue, final String masterType)
	{
		// For either master type, only the Particulars header counts, ignoring case. Any other
		// master type returns false.
		if("Type Master".equalsIgnoreCase(masterType))
		{
			if(fieldValue.equalsIgnoreCase("Particulars"))
			{
				return true;
			} 
		}
		else if("Style Master".equalsIgnoreCase(masterType))
    	{
    		if(fieldValue.equalsIgnoreCase("Particulars"))
			{
				return true;
			} 
    	}
		return false;
    }
}
