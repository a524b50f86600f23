/*
 * Holds one quiz question as a plain data record: id, topic, question text, two answer strings and
 * a correct-answer number, each read and replaced through its own getter and setter.
 */
package com.bribevel.chemistrylab;

public class Question {
	
	private Integer _id;
	private String _topic;
	private String _question;
	private String _answer1;
	private String _answer2;
	private Integer _correctNumber;
	
	/**
	 * Leaves every field null; getID and getCorrectNumber unbox their Integer fields, so they
	 * throw NullPointerException until setID and setCorrectNumber have been called.
	 */
	public Question(){
	}
	
	public Question(int id, String topic, String question, String answer1, String answer2, Integer correctNumber){
		this._id = id;
		this._topic = topic;
		this._question = question;
		this._answer1 = answer1;
		this._answer2 = answer2;
		this._correctNumber = correctNumber;
	}
	
	public int getID(){
		return this._id;
	}
	
	public String getTopic(){
		return this._topic;
	}
	
	public String getQuestion(){
		return this._question;
	}
	
	public String getAnswer1(){
		return this._answer1;
	}
	
	public String getAnswer2(){
		return this._answer2;
	}
	
	public int getCorrectNumber(){
		return this._correctNumber;
	}
	
	public void setID(int id){
		this._id = id;
	}
	
	public void setTopic(String topic){
		this._topic = topic;
	}
	
	public void setQuestion(String question){
		this._question = question;
	}
	
	public void setAnswer1(String answer1){
		this._answer1 = answer1;
	}
	
	public void setAnswer2(String answer2){
		this._answer2 = answer2;
	}
	
	public void setCorrectNumber(Integer correctNumber){
		this._correctNumber = correctNumber;
	}

}
