package com.as.interfaces;

import com.as.common.messages.AppartmentTypeMessage;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.common.messages.LookupItem;
import com.as.common.messages.RelationMessage;

/**
 * Told when society masters (occupations, relations, apartment types, consumption chart types)
 * are created or deleted.
 */
public interface SocietyListener {
    void OccupationCreatedSucess(LookupItem item);
    void OccupationDeletedSucessfully(LookupItem item);
    void RelationCreatedSucess(RelationMessage message);
    void RelationDeletedSucessfully(RelationMessage message);
    /**
     * Apartment types and consumption chart types have only creation calls; no deletion of either
     * is reported here.
     */
    void AppartmentTypeCreatedSucess(AppartmentTypeMessage message);
    void ConsumptionChartTypeCreatedSucess(ConsumptionChartMessage message);
}
