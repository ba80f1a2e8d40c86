/*
 * Maps a campaign log row that carries only its database-generated ID, so saving one just records
 * a new key. No other column of MOBEE_CAMPAIGN_LOG is mapped here.
 */
package com.ixterel.mobee.persist.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Log of a campaign (MOBEE_CAMPAIGN_LOG).
 */
@Entity(name = "mobeeCampaignLog")
@Table(name = "MOBEE_CAMPAIGN_LOG")
public class MobeeCampaignLog implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
