package com.bralatro.platform.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search term: a history row stored by SearchBeanDao, or a hot word from the server.
 */
@Entity
public class SearchBean {
    private String name;
    @Id(autoincrement = true)
    private Long id;

    public SearchBean(String name) {
        this.name = name;
    }

    public SearchBean(String name, Long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
