/*
 * Builds the action menu text for a report, chosen by its numeric report id, as entries joined by
 * ';'. A lazily created single instance exposes actionsFor, which keeps no state of its own. Most
 * ids return a fixed string. Some ids assemble the text from values read at call time: AppContext
 * settings and user type, CodeConverter's privileged-user check, WindowPlacement restrictions, a
 * ClientUtils flag and a LabelTranslator label. The result therefore follows the settings in force
 * at each call, not those at first use. Ids with no case, and id 468 for users other than "A" or
 * "M", get an empty string.
 */
package com.as.client.asui.common;

public final class ActionMenus
{
	/**
	 * Holds the shared instance; it stays null until the first getInstance call and is not
	 * reassigned afterwards.
	 */
	private static ActionMenus instance;
	
	/**
	 * Creates the instance on the first call and hands back that same object on every later call;
	 * the class holds no other fields, so all callers get the same behaviour.
	 */
	public static ActionMenus getInstance()
	{
		if(instance == null)
		{
			instance = new ActionMenus();
		}
		return instance;
	}
	
	// Returns the ';'-separated action menu for a report; "Name[a,b]" entries are sub menus.
	final String actionsFor(int reportId)
	{
		// Several ids share one body by falling through with no statement between their labels: 17
		// and 18, 154 and 197, 271, 628 and 631, 590 to 592, and 593 with 594. Every case returns
		// directly except 468, which can leave the switch; the method then ends at the final
		// return of an empty string.
		switch(reportId)
		{
			case 13:
					// Fixed menu for id 13; entries are kept in the order written, and the
					// trailing ';' ends the last one.
					return "Modify;Modify Date;Delete;Duplicate;Print;Print as Credit Note;Print as Debit Note;Print Accounting Voucher;";
			case 15:
					return "Modify;Modify Account;Collections;Delivery Mode;Print;Print Bills;Delete;Acceptance;Deny Acceptance;Issue to Sale;Issue to Purchase;Issue to Sale Order;Issue to Purchase Order;Issue to Stock Receipt;Modify Remarks;";
			// Both ids reach the same return, so their menus always match.
			case 17:
			case 18:
				// The institute entry carries its own ';', so with institute mode on this yields
				// "Print;Print Institute Detail Receipt;Modify Voucher".
				// With the mode off it is "Print;Modify Voucher".
				return new StringBuilder().append("Print;").append((AppContext.getInstance().getSettings().isInstituteMode() ? "Print Institute Detail Receipt;" : "")).append("Modify Voucher").toString();
			case 19:
				return "Print;";
			case 35:
				// Two settings insert optional entries at fixed places. Example: strict inventory
				// off and institute mode on gives "...Delete Voucher;Delete without
				// Inventory;Modify Account;Periodical Entry;Modify Receipt Number". Strict
				// inventory on and institute mode off drops both entries, and the text ends at
				// "Periodical Entry;".
				return new StringBuilder().append("Modify Remarks;Duplicate;Print;Open Account;Modify Cheque Number;Delete Voucher;").append((!AppContext.getInstance().getSettings().isStrictInventory() ? "Delete without Inventory;" : "")).append("Modify Account;Periodical Entry;")
						.append((AppContext.getInstance().getSettings().isInstituteMode() ? "Modify Receipt Number" : "")).toString();
			case 37:
					return "Open Billwise Detail;Open Billwise Detail For All;Modify Comments;Send Due SMS;";
			case 39:
					// The payroll entry is appended after the closing "Strict[...];" group, so it
					// sits at the top level at the very end and never inside a sub menu. With
					// payroll off, the string ends with that Strict group.
					return new StringBuilder().append("Modify Options[Rename Account,Modify Group,Modify Address,Modify Location,Modify Agent, Modify Transport,Modify Description,Modify Tax Details,Modify Comments,Modify Email Password, Modify Credit Days,Modify Credit Limit,Modify Interest Rate,Modify Target,Modify Acceptance,Invoicing With Order,Invoicing Without Order,Modify Grade,Make Taxable,Make Non Taxable,Modify Material Limit,Modify P Marka,Modify City,Modify Name Prefix,Modify Bank Detail,Modify Currency,Modify Depriciation Rate];Rate Options[Party Item Rate,Specify Grade,Modify/Delete Grade];Print Address;L/Book[Consolidate,UnConsolidate,A/c Confirmation];Send SMS;Account Statement;Specify Group Discount;Print Letter;Status[Block,Un Block];Delete;Mobile Access;Remove Mobile Access;Capable For Stock Entry;Attach Reservior;Service Call;Party Item Target;Invoicing with Agent[True,False];Strict[Strict Days,Un Strict Days,Strict Credit Limit,Un Strict Credit Limit];")
							.append((AppContext.getInstance().getSettings().isPayrollEnabled() ? "Make Employee;" : "")).toString();
			case 41:
		
				// Base list for id 41; the two optional entries below are concatenated after it in
				// a fixed order, stockist first.
				String storedActions = "Delete;Modify;Clear Balance;Un Clear Balance;Convert to Invoice;Convert to Invoice (Order Rate);Convert to Purchase Order;Convert to Invoice Group Tax;Print Order;Order Acknowledgement;Print Pick List;Show Tran Details;Print Job Card;Print JOb Card Detail;Production Details;Attach Lot No.;Remove Attached Lot No.;Modify Remarks;Modify Tran Details;Show Multiple Tran Details;";
				// Example: with both stockist and production on, the menu ends "...Show Multiple
				// Tran Details;Print Stockist Order;Generate Requirement Sheet;". With only
				// production on, the stockist entry is absent and the requirement sheet entry
				// follows the base list directly.
				if(AppContext.getInstance().getSettings().isStockistEnabled())
				{
					storedActions = storedActions+"Print Stockist Order;";
				}
				if(AppContext.getInstance().getSettings().isProductionEnabled())
				{
					storedActions = storedActions+"Generate Requirement Sheet;";
				}
					return storedActions;
			case 42:
					return "Delete;Modify;Clear Balance Qty;Un Clear Balance Qty;Convert to Invoice;Modify VOR;Trace;Print Order;Modify Remarks;";
			case 43:
				// The "Issue[" opened here stays open while the optional issue targets are
				// appended, so they read as items of one sub menu. Each item after the first is
				// prefixed with ','. The bracket is closed further down.
				String actions = new StringBuilder().append("Show Consumption;").append("Issue[").toString();
						// The production issue is added when production is enabled or when job
						// work mode is off; only production off together with job work mode on
						// leaves it out.
						if (AppContext.getInstance().getSettings().isProductionEnabled() || !AppContext.getInstance().getSettings().isJobWorkMode()) {
							actions += "Issue To Production";
						}
					    if (AppContext.getInstance().getSettings().isShelfTransferEnabled())
					    {
					      actions += ",Issue to Shelf Transfer";
					    }
					    if (!AppContext.getInstance().getSettings().isJobWorkMode())
					    {
					      // This item carries its own nested sub menu, so the Issue group holds
					      // "Issue to sale[MRP,Purchase Rate,Distributed Qty]" as a single item.
					      actions += ",Issue to sale[MRP,Purchase Rate,Distributed Qty],Issue To Sale Order";
					    }
					    // Closes the Issue sub menu and must come after every optional issue item
					    // above; anything appended later lands at the top level. Example with
					    // production on, shelf transfer on and job work mode off: "Show
					    // Consumption;Issue[Issue To Production,Issue to Shelf Transfer,Issue to
					    // sale[MRP,Purchase Rate,Distributed Qty],Issue To Sale Order,Stock
					    // Issue,Issue To Purchase Return];".
					    actions += ",Stock Issue,Issue To Purchase Return];";
					    actions += "Generate Barcode;";
					    actions += "Print Barcode;";
					    // Job work mode, which also removes the sale issue items above, drops the
					    // purchase sticker entry too.
					    if (!AppContext.getInstance().getSettings().isJobWorkMode())
					    {
					      actions += "Print Purchase Sticker;";
					    }
					    if (AppContext.getInstance().getSettings().isProductionEnabled())
					    {
					      actions += "Print Job Card;";
					    }
					    // Fixed tail added in every configuration, after the barcode, sticker and
					    // job card entries.
					    actions += "Generate Sale Estimate;" +
					    "Modify Allocation;" +
					    "Clear Consumption;" +
					    "Modify Tran Remarks;" +
					    "Print Sticker[A4 Sticker,25*50 Barcode Sticker,70*100 Sticker];" +
					    "Print Voucher;" +
					    "Modify Purchase";
					return actions;
					      
			case 44:
					return "Delete;Rename;Change Exception;Remove Exception;Show In [Both,Tax-1, Tax-2];Status[Block,Un Block];";
			case 48:
					return "Modify;Print;EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice]";
			case 50:
					return "Genrate Purchase Order;Modify;";
			case 51:
					return "Add to Journal;";
			case 53:
					return "UnClear Date;Enter Clear Date;Modify Cheque Number;Cheque Dishonour;";
			case 54:
					return "Show details;Unadjusted Vouchers;Add Receipt;Add Payment;Add Journal;Reset Balance;Sale Return;Purchase Return;";
			case 57:
					return "Change Pur Rate ITS;Modify;Print Barcode;Print;";
			case 59:
					return "Finance Working Detail;Production Working Detail;";
			case 64:
					return "Modify Comment;Account Statement;";
			case 69:
					return "Delete;";
			case 71:
				// The hospital mode switch picks the name of a True/False sub menu nested inside
				// Modify Options; the "]]" after it closes that flag group and then Modify
				// Options. Example: hospital mode on gives "...Merge Item,Modify Input
				// Type,Perishable[True,False]];Show Consumption;...". With it off, the same place
				// reads "Restricted[True,False]]".
				String itemActions = new StringBuilder().append("Modify Options[Change Item Group,Change MRP,Rename Item,Set Reorder Level,Modify Description,Modify Comments,Modify Unit,Set Max. Level,Modify Nature,Change Pur Rate ,Attach Barcode,Modify Pack Size,MOQ Level,Modify HSN,Merge Item,Modify Input Type,")
						.append((AppContext.getInstance().getSettings().isHospitalMode() ? "Perishable" : "Restricted"))
						.append("[True,False]];Show Consumption;Delete;Purchase Item Detail;Item Track;Specify Grades;Modify/Delete Item Grade;Print Sticker;Status[Block,Un Block];Remove HSN;Add Supplier;Reset Balances;Modify Barcode;")
						.toString();
				// The barcode entry goes after the fixed list and before the two entries that end
				// every configuration. With barcodes on, the menu ends "...Modify Barcode;Generate
				// Barcode;Stock Issue;Attach Picture;".
				if(AppContext.getInstance().getSettings().isBarcodeEnabled())
				{
					itemActions = itemActions+"Generate Barcode;";
				}
					return itemActions+"Stock Issue;Attach Picture;";
			case 74:
					return "Modify;Delete;Print;";
			case 78:
					return "Print;Modify Remarks;Change Recieving Date[For Sale,For Purchase];";
			case 87:
					return "Delete;Apply Job Rate;Modify Job Rate & Qty;";
			case 89:
					// Built from two constant parts with no condition, so every call gets the same
					// text.
					return new StringBuilder().append("Delete Slip;Delete Row;Print;Change Rate;Change Rate (Consolidate On);Modify Invoice Date;").append("E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];Modify Challan No;Modify Notes;Modify Worker;").toString();
			case 90:
					return "Change Trade Name;Attach Picture;Group Account Statement;Modify [Parent Group,Tax-1,Tax-2];";
			case 91:
					return "Modify Contact;Delete Contact;Set Qualification;Modify Account;Show Transaction;Print[Address,Barcode Sticker]";
			case 93:
					return "Change Disc.(Rs);Delete;";
			case 98:
					return "Generate Order;";
			case 102:
					return "Show Details;Show Pending;Print Acknowledge;Duplicate Order;Print Pick List;Print Order;Advance Payment;Advance Receipt;Modify Account;Convert to Sale Order;Convert to Invoice;Convert to Purchase Order;Attach Picture;Send SMS;Modify Remarks;Contact Person;";
			case 103:
					return "Unclear Quantity;";
			case 105:
					return "Generate Order;";
			case 109:
					return "Account Statement;Create Tour;";
			case 111:
					return "Deny Acceptance;Acceptance;Print Bills;Collection;Change Recieving Date;Modify Options[Item Rate,Modify Account,Modify,Delivery Mode];";
			case 119:
					return "Show Image;Status[Block,UnBlock];Delete;Modify Remarks;Remove Image;";
			case 120:
					// Same text as id 119.
					return "Show Image;Status[Block,UnBlock];Delete;Modify Remarks;Remove Image;";
			case 123:
					return "Modify To Date;";
			case 124:
					return "Modify;Delete;";
			case 125:
					return "Define Rate;Modify UID;Delete;Modify Mobile No;Rename Transport;Modify Remarks";
			case 127:
					return "Modify Configuration;";
			case 128:
					// With multi-branch on, the menu ends "...Modify Round Off;Modify Branch";
					// with it off, it ends at "Modify Round Off;".
					return new StringBuilder().append("Delete;Effective Rate List;Modify To Date;Modify Tax-1;Modify Tax-2;Modify Difference;Modify Comment;Modify Round Off;").append((AppContext.getInstance().getSettings().isMultiBranch() ? "Modify Branch" : "")).toString();
			case 132:
					return "Change Remarks;Marge Batch;Print Job Card;Print Barcode;Print Job Card Detaill[Print,Output(JobRate),Track Report];Data Inputs[Issue];";
			case 134:
					return "Send SMS;Show Lot Info;Print Job Card;Attach Picture;Print Job Card Detaill[Print,Output(JobRate),Track Report];";
			case 138:
					return "Show Uses in Process;Modify Master;Delete;Rename;Date Track;Change Max job Rate;Add IO-Rel;";
			case 139:
					return "Modify IO-Rel;Expenses;Duplicate;";
			case 143:
					return "Active;Inactive;Modify;Rename;Delete;Print;Duplicate Process;Generate Requirement Sheet;";
			case 145:
					return "Attach Picture;Set Tracking;Remove Tracking;Print Job Card;Print Job Card Detaill[Print,Output(JobRate),Track Report];Attach Sale Order;Clear Sale Order;Set Tag;Change Art No;Change Lot Name;Attach Lot No;Delete Lot;In Out Report;Multiple Lots Cost;Modify Set Qty;Attach Sale Order(Multiple);Costings[Production Cost,Expense Sheet];Material Consumption[Item,Type,Style,Multiple Lots Cost Consumption,Material Costing Item Wise];";
			case 146:
					return "Show Detail;";
			case 150:
					return "Clear Batch;Change Gross Wt.;Supply Information;Material Information;Change Worker;Delete Batch;Disallow Batch;Change Notes;Data Inputs[Issue,Shift,Transfer,Return];Print Job Card;Print Job Card Detaill[Print,Output(JobRate),Track Report];Send SMS;Print Barcode;Print Slip;Modify Challan No;Modify Delivery Mode;Print Delivery Challan;";
			case 151:
					return "Disallow Details;Process Payment;Account Statement;Print[Print Wages,Print Balance];";
			case 152:
					return "Worker Production;Rate Production;Show Details;Generate Wages;Print Worker Wise Detail;Print Worker Wise Detail For All;Print Worker Wise Detail For All (Not Generated);Print Worker Wise Detail For All With Account Balance;Print Worker Wise ITS For All;Print Worker Wise ITS For All (Not Generated);Print Worker Wise Item For All";
			case 154:
			case 197:
					// Shared by ids 154 and 197 through fall-through.
					return "Print[Slip,Batch,Multiple Batch,Consolidate Multiple Batch,Print Issue Slip,Print Receipt Slip,Sticker];Change Job Rate;Change Job Rate Un-Flagged;Change Rate Quantity;Change Pay For Quantity;";
			case 157:
					return "Delete;";
			case 158:
					return "Modify Facility;Modify Desciption;Modify Rate;";
			case 163:
					return "Print;Edit Details;Specify Discount;Set Qualification;Vistor Pax Detail;Visit Detail";
			case 165:
					return "Modify Meal;Modify Collection Boy;Change Occupancy;";
			case 166:
					// Three separate hospital mode reads and one privileged-user check shape this
					// menu. Example: hospital mode on for a privileged user gives "Modify Check In
					// Time;Modify Tariff;Modify Room;Discharge;Attach IPD;Remove Billing;Provide
					// Service;IPD File;". Hospital mode off for a user who is not privileged gives
					// "Modify Check In Time;Modify Tariff;Modify Room;Checkout;Provide Service;".
					return new StringBuilder().append("Modify Check In Time;Modify Tariff;Modify Room;").append((AppContext.getInstance().getSettings().isHospitalMode() ? "Discharge;" : "Checkout;")).append((AppContext.getInstance().getSettings().isHospitalMode() ? "Attach IPD;" : ""))
							.append((CodeConverter.getInstance().isPrivilegedUser() ? "Remove Billing;" : "")).append("Provide Service;").append((AppContext.getInstance().getSettings().isHospitalMode() ? "IPD File;" : "")).toString();
			case 187:
					return "Make Inactive;Make Active;Delete Record;Id Card;Modify;Specify Individual Charges;Specify Relations;Specify Previous Academic record;Send SMS;Print Detail Form;Print Concession Form;Clear Individual Charges;";
			case 190:
					return "Print Address;Id Card;Specify Previous Academic record;Send SMS;Print Detail Form;";
			case 194:
					return "Show Details;Modify Fee;Generate Receipt Voucher;";
			case 204:
					return "Print Slip;Generate Bill;Generate Discounted Bill;Cancel Entry;Clear Charges;Unclear Charges;";
			case 223:
					return "Block Part;UnBlock Part;";
			case 243:
					return "Print;Modify;Delete Master;Delete Tran;";
			case 247:
		    	return "Change M.R.P;Generate Barcode;Generate Sale-Order;Apply Difference;Modify Barcode;Modify Reorder;Change Pur Rate;Attach Barcode;Issue to Sale;Issue to Stock Receipt;Modify Comment;Remove;Clear Consumption;";
			case 252:
					return "Set As Default;Delete;Modify;Rename;Block;Unblock;Modify Config Track;Duplicate";
			case 267:
					return "Enter Received Date;Modify Received Date;Print Slip;Modify Remarks;";
			case 271:
			case 628:
			case 631:
					// Reached by ids 271, 628 and 631; the text depends on no setting, so all
					// three always get the same slip, detail, E-Way and delete entries.
					return new StringBuilder().append("Print Slip;Show Detail;").append("E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];Delete;").toString();
			case 306:
					return "Delete;";
			case 308:
					return "Delete;Status[Block,Un Block]";
			case 312:
					return "Delete;Update In Commission;Update Out Commission";
			case 314:
					return "Update In Commission;Update Out Commission";
			case 317:
					return "Make Available For Sale;Clear Sale;Print Slip;Distributed Qty;Multiple Lots Cost;Available For Sale(Manual)";
			case 318:
					return "Generate Voucher;";
			case 321:
					// Starts empty so the user-type blocks below can put their entries ahead of
					// the common tail.
					String localactions = "";
			        // Null is checked before equals, so an unset user type skips the block instead
			        // of throwing; only types "A" and "M" pass.
			        if ((AppContext.getInstance().getUserType() != null) && ((AppContext.getInstance().getUserType().equals("A")) || (AppContext.getInstance().getUserType().equals("M")))){
			        	localactions+="Assign Worker;Show Principal;Show Document;Print;Modify Worker;Modify;";
			        }
			        // Same test as the block above, so both blocks are added together or not at
			        // all. Example: type "M" gives "Assign Worker;Show Principal;Show
			        // Document;Print;Modify Worker;Modify;Delete;Return;Renew;Clear;". Any other
			        // type, or none, gives "Return;Renew;Clear;".
			        if ((AppContext.getInstance().getUserType() != null) && ((AppContext.getInstance().getUserType().equals("A")) || (AppContext.getInstance().getUserType().equals("M")))){
			        	localactions+="Delete;";
			        }
			        localactions+="Return;Renew;Clear;";
					return localactions;
			case 322:
					// Follows the pattern of id 321. User types "A" and "M" get "Modify
					// Worker;Delete;Receipt;Payment;Modify Remarks;Reverse Entry;Renew;"; any
					// other type gets only the last five entries.
					String localactions1 = "";
			        if ((AppContext.getInstance().getUserType() != null) && ((AppContext.getInstance().getUserType().equals("A")) || (AppContext.getInstance().getUserType().equals("M")))){
			        	localactions1+="Modify Worker;";
			        }
			        if ((AppContext.getInstance().getUserType() != null) && ((AppContext.getInstance().getUserType().equals("A")) || (AppContext.getInstance().getUserType().equals("M")))){
			        	localactions1+="Delete;";
			        }
			        localactions1+="Receipt;Payment;Modify Remarks;Reverse Entry;Renew;";
					return localactions1;
			case 331:
					return "Delete;Set Default;";
			case 333:
					return "Show Details;Print Details;";
			case 338:
					return "Allocate Student;";
			case 341:
					return "Modify;Duplicate;Delete;";
			case 349:
					return "Rename;Change Max job Rate;Counter Check;Date Track;Delete;";
			case 352:
					// Strict inventory hides "Delete without Inventory;", which otherwise sits
					// between "Delete Voucher;" and "Export to Excel;". The same switch acts on
					// ids 35 and 354.
					return new StringBuilder().append("Modify Options[Modify,Modify Bill No,Modify Account,Modify Remarks,Modify Item Rate,Modify Credit Days,Modify Challan Number,Delivery Mode,Modify Agent];Print Details;Print Voucher;Print Material Receipt Note;Track Consumption;Track Consumption(consolidate);Track Consumption Price;Change Tax Form;Payment Planning;Change Recieving Date;Convert to Sale;Print Sticker;Deny Acceptance;Acceptance;Upload Image;Delete Voucher;").append((!AppContext.getInstance().getSettings().isStrictInventory() ? "Delete without Inventory;" : "")).append("Export to Excel;").toString();
			case 353:
					// Both appended parts are constants, so id 353 always gets the same text,
					// including the E-Way and EInvoice groups.
					return new StringBuilder().append("Print;Print Debit Note;Print Packing Slip;Modify;Modify Challan Number;Modify Delivery Mode;").append("E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice];").toString();
			case 354:
					// Optional items before "Modify Commision Bal]" end with ',' because they sit
					// inside the Modify Options sub menu. Flag 4 adds "Modify Book,". The gross
					// weight setting adds "Modify Check Out Time," and a "Modify" item whose label
					// LabelTranslator maps from "Gross Wt.". A privileged user gets "Update Sale
					// Rate,". With all off, the group ends "...Update Sale Rate With Rate
					// Relation,Modify Commision Bal];". Strict inventory decides "Delete without
					// Inventory;" as in id 352.
					return new StringBuilder().append("Modify Options[Item Rate,Modify Account,").append((ClientUtils.isFlagEnabled(4) ? "Modify Book," : "")).append((AppContext.getInstance().getSettings().isGrossWeightEnabled() ? "Modify Check Out Time," : "")).append(((AppContext.getInstance().getSettings().isGrossWeightEnabled() ? new StringBuilder().append("Modify ").append(LabelTranslator.getInstance().mapTcsLabel("Gross Wt.")).append(",").toString() : ""))).append("Modify Remarks,Modify,Delivery Mode,Modify Credit Days,Modify Adjustments,Modify Commission Rate,Modify Agent,Modify Challan Number,Modify Sale Person,Update Sale Rate With Rate Relation,").append((CodeConverter.getInstance().isPrivilegedUser() ? "Update Sale Rate," : "")).append("Modify Commision Bal];Modify Screen Notes;Multiple Commission;Print Bills;Print Bill Indicator;Duplicate This Invoice;Print Packing Slip;Show Consumption;Show Consumption(consolidate);Show Consumption Price;SMS Options[Send Delivery SMS,Send Form SMS];Deny Acceptance;Acceptance;Collection;Tax Form No.;Change Recieving Date;Show Contact Detail;Issue to Receipt;Delete Voucher;").append((!AppContext.getInstance().getSettings().isStrictInventory() ? "Delete without Inventory;" : "")).append("Print Bill Sticker;E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];").append("Export to Excel;EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice];").toString();
			case 355:
					return "Print;Print Details;Print Credit Note;Modify;Modify Challan Number;Modify Debit Note;Show Consumption;Modify Agent;EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice];";
			case 363:
					return "Delete;Rename;";
			case 365:
					// "Show Log;" is offered only when WindowPlacement reports no restriction.
					return new StringBuilder().append("Remove User;Session Details;").append((!WindowPlacement.isRestricted() ? "Show Log;" : "")).toString();
			case 367:
					return "Add SMS Credit;Clear SMS Balance;";
			case 368:
					return "Allocate Invoice;";
			case 369:
					// A null user type is treated as any type other than "C", as in cases 321,
					// 322 and 468.
					if ("C".equals(AppContext.getInstance().getUserType())){
						// Type "C" gets only this details sub menu, which lacks the Provisional
						// Detail item that other types see.
						return "Show Details[Payment Call Detail, Service Call Detail,Feedback Detail]";
					}
						// Every other type gets the admin menu assembled here. A restricted
						// WindowPlacement removes the SOA and Taxable groups and trims "Get
						// Payment Details" from the Payment group. "Delete Company;" appears only
						// when canDeleteCompany allows it. Example, unrestricted with deletion
						// allowed: "...Allocate Group;Delete Company;Financials[Modify
						// Monthly,Modify Package];...;Payment[Enter Provisional,Enter
						// Payment,Group Payment Update,Get Payment Details];Taxable[Make
						// Taxable,Make Non-Taxable];Users [CRM,Sales Man]".
						return new StringBuilder().append(" Modify [Company Attribute, Modify Module Setting,Modify Tag, Modify ROL, Change Sale Panel, Modify Period, Modify Comp Period, Change Proffesional,Company In-Active,Company Active,Modify Location];Financial Year;Show Details[Payment Call Detail, Service Call Detail,Provisional Detail,Feedback Detail];Allocate Group;").append(((WindowPlacement.canDeleteCompany() ? "Delete Company;" : "")))
								.append("Financials"+"[Modify Monthly,Modify Package];"+"Selfi Sync;Company Collection;Add Credit[Add SMS Credit,Add E Way Credit,Add E Invoice Credit];")
								.append(!WindowPlacement.isRestricted() ? "SOA[SOA True,SOA False];" : "")
								.append(!WindowPlacement.isRestricted() ? "Payment[Enter Provisional,Enter Payment,Group Payment Update,Get Payment Details];" : "Payment[Enter Provisional,Enter Payment,Group Payment Update];")
								.append(!WindowPlacement.isRestricted() ? "Taxable[Make Taxable,Make Non-Taxable];" : "")
								.append("Users [CRM,Sales Man]").toString();
			case 370:
					return "Change Owner Name;Change Folder Name;";
			case 372:
					return "Modify TDS Rate;Deduct TDS;Generate TDS Voucher;Deduct and Generate TDS Voucher;";
			case 377:
					return "Modify;Delete;";
			case 378:
					return "Change Admin Passwords;Modify User Roll;Remove Token;Feedback Duration;Modify Login Name;";
			case 379:
					return "Delete;Modify;";
			case 380:
					return "Allocate Department;Previous Job Info;ESI. PF. Details;Print Personal Detail;Define Relatives;Relatives Detail Report;Set Qualification;Delete;Edit Details;";
			case 384:
					return "Delete;";
			case 385:
					return "Show Detail;";
			case 386:
					return "Add Break;Delete Shift;";
			case 388:
					return "Delete;";
			case 390:
					return "Delete;Modify Manager;";
			case 391:
					return "Enter Days Detail;";
			case 394:
					return "Allocate Shift;Print Personal Detail;Allocate Allowances Scheme;ESI. PF. Details;Bank Details;Modify Allocate Department;Re Join;Mobile Attendance[True,False];Employee Left;Status;Pay Slip;Modify Retirement Date;Modify Attached Account;Rename Account;";
			case 399:
					return "Print Invoice;Print Invoice For All;Send SMS;";
			case 400:
					return "Add Person;Modify;Delete;Send SMS;Modify Option[Modify Occupancy,Modify Tower,Modify Type,Modify Joining Date,Modify Responsible];Status[Block,Un Block];";
			case 401:
					return "Rename;";
			case 402:
					return "Modify;Delete;";
			case 403:
					return "Delete";
			case 404:
					return "Edit Details;Print;";
			case 406:
					return "Modify;";
			case 408:
					return "Modify;";
			case 409:
					return "Modify;";
			case 410:
					return "Delete;";
			case 411:
					return "Change From Date;Change To Date;Merge Financial Year;Split Financial Year;Delete Financial Year;In Active Financial Year;Active Financial Year;Delete Financial Year With Data;";
			case 412:
					return "Modify;";
			case 416:
					return "Delete Consumption Chart;";
			case 417:
					return "Print Sticker;";
			case 418:
					return "Rename Account;Get Statement;";
			case 423:
					return "Change Owner Name;Change Folder Name;";
			case 426:
					return "Modify;Delete;Generate Cost Sheet;";
			case 430:
					return "Modify Period;Modify Group Name;Modify Discount;";
			case 432:
					return "Print Document;Set Approval Date;Send File;";
			case 437:
					return "Show Witness Information;Accident Details;Dairy Number;";
			case 440:
					return "Form 2(Employer);Form 11(Employee);";
			case 443:
					return "Enter InTime;Enter OutTime;Enter Both InTime & OutTime;";
			case 446:
					return "Delete";
			case 448:
					return "Change Job Rate;Change Job Hrs;";
			case 450:
					return "Item Track;ITS Movement;";
			case 453:
					return "Assign Worker;Print;Delete Slip;";
			case 454:
					return "Print Job Card;Print Job Car1d Detaill[Print,Output(JobRate),Track Report];";
			case 463:
					return "Show Detail;Modify Due Date;";
			case 464:
					return "Verify";
			case 465:
					return "Modify Delivery Mode;Modify Challan Number;Print Gate-Pass;Enter Parcel Details;Print Bill Indicator;Print Packing Slip;SMS Options[Send Delivery SMS,Send Form SMS];Show Contact Detail;";
			case 467:
					return "Delete;Modify City;Modify Rate;";
			case 468:
					// Only types "A" and "M" get this menu; the null test guards equals as in id
					// 321.
					if (AppContext.getInstance().getUserType() != null && ((AppContext.getInstance().getUserType().equals("A")) || (AppContext.getInstance().getUserType().equals("M")))){
						return "Assign Worker;Show Principal;Show Document;Collection;Print;Track;";
					}
					// For any other user type this leaves the switch rather than falling into case
					// 481, so control reaches the empty-string return at the end.
					break;
			case 481:
						return "Register Claim;Sanction Claim;Disburse Claim;";
			case 485:
						return "Diagnose History;Modify Reg No;Modify;Make Donor;Remove As Donor;Update Daily Routine;Delete;Lab Test;Patient Sticker;IPD Sticker;Merge Patient;Provide Service;Patient History;";
			case 486:
						return "Add As Patient;Print;Print Sticker;Delete;Cancel Appointment;Modify;Attach Vitals;Add Previous Reports;Attach Daignose;Send SMS;Lab Test;Provide Service;Service Report;Referred to IPD;";
			case 487:
						return "Approved;Replace Disease;Rename Disease;Modify Description;";
			case 488:
						return "Approved;Rename Medicine;Replace Medicine;";
			case 490:
						return "Approved;Replace Body Part;Rename Body Part;Modify Group;Modify Desc;";
			case 491:
						// The Print group nests two deep: the first ']' closes the Patient items,
						// and the one after "Chemist" closes Print.
						return "Show Medicine And Problem;Show Body Part Effect;Duplicate;Attach Test Result;Delete;Modify Problem;Modify Composition;Print[Patient[Fix Time,Detailed,Manual Time],Chemist];Modify Date;Modify Suggestion;Modify Temprament;";
			case 493:
						return "Left";
			case 495:
					return "Modify Comments;";
			case 498:
					return "Delete;";
			case 500:
					return "Generate Barcode;Attach Barcode;Rename;Delete Barcode Set;Delete Single Row";
			case 502:
					return "Delete";
			case 506:
					return "Edit Details;Specify Discount;Delete;Set Qualification;";
			case 508:
					return "Delete";
			case 509:
					return "Show Detail;";
			case 512:
					return "Reply;";
			case 513:
					return "Modify;Approve;";
			case 514:
					return "Allocate;Re Fill";
			case 519:
					return "Show Detail;Delete;Day Audit Report (All Items);Day Audit Report (All ITS);Modify Comment;Modify Item Group;Modify Audit Qty;Add Group Tax;";
			case 521:
					return "Issue[FIFO,LIFO,Manual];Modify In Item;Remove In Item;Add New;Modify Date;Duplicate;Print;Delete";
			case 523:
					return "Modify;Delete;";
			case 524:
					return "Modify;Modify Medicine Type;Modify Description;Modify Supplier;Patent;Create Item;Merge Medicine;";
			case 525:
					return "Modify;Print;";
			case 526:
					return "Modify Over Time;Modify Attendence;";
			case 528:
					return "Modify Medicine;";
			case 529:
					return "Modify Body Part;";
			case 531:
					return "Documents Sent to H/O;Delete;Print;";
			case 532:
					return "Update Re-Order Level;Delete;";
			case 533:
					return "Print";
			case 534:
					return "Print";
			case 539:
					return "Generate Salary;Show Detail;Show Allowances/Deductions;";
			case 541:
					return "Update Number;Delete Number;";
			case 545:
					return "Open Material Account;";
			case 546:
					return "Send Invoice Over Due SMS;Clear Balance;Change Tag;Modify Address;Send Invoice Over Due SMS (Agent);";
			case 547:
		 		     return "Remove Configuration;";
			case 548:
					return "Stock Issue;Stock Receipt;";
        	case 549:
        			return "Modify ESI Rate;Generate ESI Voucher;";
    		case 550:
    				return "Modify PF Rate;Generate PF Voucher;";
    		case 551:
					return "Modify Tax-1;Modify Tax-2;";
    		case 552:
					return "Modify Tax;Modify Relation Name;Modify;Delete;";

    		case 553:
					return "Attach;";
    		case 554:
					return "Modify Group;Rename Account;Modify Address;Modify Tax Details;Attach Branch;Modify Description;";
    		case 555:
					return "Modify Item Group;Rename Item;";
    		case 556:
					return "Update User Detail;Show Track;";
    		case 557:
 					return "Modify;Delete;Entry Details";
    		case 559:
    					return "Show Members;Delete;Modify;Duplicate;Block;Un Block;";
    		case 561:
    					return "Delete;Show Details;Send SMS;";
    		case 562:
    					return "Process Entry";
    		case 574:
    					return "Add Repair;Transfer;Renew Insurance;Renew AMC;";
    		case 577:
			    		return "Modify;Duplicate;Delete;";
    		case 578:
    					return "Show Detail;";
    		case 581:
    				return "Modify;Delete;";
    		case 582:
		 			return "Delete;Modify;";
    		case 584:
			 		return "Delete;Modify;Tour List;Visit List;Rename Tour";
    		case 586:
			 		return "Enter Receipt;Enter Others;Enter Discount;";
    		case 587:
			 		return "Attach Purchase Bill;Remove Purchase Data;Show Purchase Data;Modify Rate;Modify;Delete;";
    		case 589:
			 		return "Create Company;Create User;Delete;";
    		case 590:
    		case 591:
    		case 592:
			 		// Shared by ids 590, 591 and 592; id 595 returns the same text from its own
			 		// case.
			 		return "Modify;Delete;";
    		case 593:
    		case 594:
			 		// Shared by ids 593 and 594.
			 		return "Modify;Delete;Show Details;";
    		case 595:
			 		return "Modify;Delete;";
    		case 598:
    				return "Modify";
    		case 604:
			 		return "Change Rate;";
    		case 605:
			 		return "Modify;Delete;";
    		case 606:
			 		return "Modify;";
    		case 611:
			 		return "Make Adjustment Correctly;";
    		case 612:
			 		return "Enter Payment;";
    		case 613:
			 		return "Restore;";
    		case 614:
			 		return "Import Sale;Ignore";
    		case 617:
			 		return "Search GSTN;Remove;";
    		case 618:
			 		return "Modify;Delete;Cheque Book [Completed,Incompleted];Show Details;";
    		case 619:
			 		return "Interview;Set Status;Certificate";
    		case 620:
			 		return "Resend SMS;Interview Re-Schedule;";
    		case 621:
			 		return "Modify Invoice No;";
    		case 625:
			 		return "Delete Branch;Rename Branch;Modify Address;Modify Tax Details";
    		case 633:
			 		return "Cancel Cheque;";
    		case 635:
    				// With SMS enabled "Send SMS;" follows "Attendance;"; without it only
    				// "Attendance;" is returned.
    				String attendanceActions = "Attendance;";
    				if(AppContext.getInstance().getSettings().isSmsEnabled())
    				{
    					return attendanceActions+"Send SMS;";
    				}
			 		return "Attendance;";
    		case 637:
			 		return "Service History;Re-Service Ticket;Modify Problem;";
    		case 639:
			 		// Same text as id 637.
			 		return "Service History;Re-Service Ticket;Modify Problem;";
    		case 641:
			 		return "Assign;Re-Assign;Update Location;Track;Modify;Duplicate;Create Person;Create Account;Create Challan;";
    		case 649:
			 		return "Reject;Proceed";
    		case 651:
			 		return "Modify;";
    		case 652:
			 		return "Rename Policy;Delete;";
    		case 653:
			 		return "Represent;";
    		case 654:
			 		return "Modify;";
    		case 656:
			 		return "Pay Now;Pay Slip;";
    		case 658:
			 		return "Reject Apply Loan;Sanction Loan;";
    		case 661:
			 		return "Delete;Modify;Process[Complete,Reject]";
    		case 662:
			 		return "Punch In;Punch Out;Modify Punch In;Modify Punch Out;";
    		case 672:
			 		return "Left;Modify Winner";
    		case 674:
			 		return "Modify Adj. Rate;Modify Adj. Remarks;";
    		case 675:
			        return "Delete";
    		case 677:
    				return "Modify TCS Rate;Deduct TCS;Generate TCS Voucher;";
    		case 678:
    				return "Purchase Order;";
    		case 679:
			 		return "Delete;Modify;";
    		case 680:
			 		return "Add Test Result;Print;Modify Test Result;Modify Collection Boy;";
    		case 681:
    				return "Modify Image;Modify Audio;";
    		case 683:
    				return "Modify;Attach BugZilla;";
    		case 684:
    				return "Modify;Delete;";
    		case 686:
    				return "Allocate Room;Refuse IPD;Patient Sticker;";
    		case 687:
    				return "Attach Account;";
    		case 691:
 					return "Delete;";
    		case 696:
    				return "Apply Job Rate & Qty.;";
   
		}
		// Reached by ids with no case above and by id 468 when its user-type test fails; callers
		// get an empty string, not null.
		return "";
	}
}
