/*
 * Renders the application config held by DataManager as a plain HTML page for GET and POST. The
 * page covers three sections: the channel menu map, the VAS list and the data source list. Each
 * section gets a green label and then blue text built from strings, lists and maps, and list
 * elements are expanded through their public getters by reflection. The writer is kept in a field
 * so the helpers can reach it, and doGet sets it before any helper writes.
 */
package com.ixterel.mobee.channel.servlets;

import com.ixterel.mobee.channel.util.DataManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConfigServlet extends HttpServlet {

	private static final long serialVersionUID = -7238093411581798191L;


	/**
	 * Set at the start of each doGet; the helper methods all write through it.
	 */
	private  PrintWriter printWriter;

	public void doPost(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws IOException{
		doGet(httpRequest, httpResponse);
	}

	public void doGet(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws IOException{

		printWriter = httpResponse.getWriter();

		startHtml();

		writeComment("doMobeeChMenuMap");
		writeData(DataManager.getAppConfigBean().getDoMobeeChMenuMap());
		
		System.out.println("size of chMenuMaps---"+DataManager.getAppConfigBean().getDoMobeeChMenuMap().size());
		
		writeComment("doMobeeVasList");
		writeData(DataManager.getAppConfigBean().getDoMobeeVasList());

		writeComment("dataSourceList");
		writeData(DataManager.getAppConfigBean().getDataSourceList());

		endHtml();
	}

	/**
	 * Only String, List and Map values are rendered; anything else, including null, leaves just
	 * the two line breaks.
	 */
	private void writeData(Object obj){
		printWriter.write("<br>");
		printWriter.write("<br>");

		if(obj instanceof String){
			writeText((String)obj);
		}else if(obj instanceof List){
			writeText(getListData((List) obj));
		}else if( obj instanceof Map){
			writeText(getMapData((Map) obj));
		}
	}

	/**
	 * Lists under a key are expanded element by element and strings are appended as they are. A
	 * value of any other type leaves only "key=" before the separator.
	 */
	private String getMapData(Map map ){
		StringBuffer mapData = new StringBuffer();

		mapData.append("{<br> MAP SIZE::"+map.size() +"<br>");

		for(Object obj :map.keySet()){
			mapData.append(obj+"=");
			if(map.get(obj) instanceof List){
				mapData.append(getListData((List)map.get(obj)));
			}else if(map.get(obj) instanceof String){
				mapData.append(map.get(obj));
			}

			mapData.append(", <br>");

		}
		mapData.append("}");
		return mapData.toString();
	}

	@SuppressWarnings("rawtypes")
	private String getListData(List list){

		StringBuffer listData = new StringBuffer();
		listData.append("[<br>");

		for(Object obj : list){
			listData.append(getObjectData(obj));
			listData.append(", <br>");
		}

		listData.append("]");
		return listData.toString();
	}

	/**
	 * Lists every public no-arg getter except getClass as name=value, e.g. getUserName returning
	 * "x" becomes "userName=x". The order follows getMethods, which has no fixed order. A getter
	 * that takes parameters, or a method named just get, fails in invoke or charAt, and that
	 * failure is rethrown and aborts the page.
	 */
	private String getObjectData(Object obj){
		StringBuffer objectData = new StringBuffer();
		objectData.append("(");
		for(Method method : obj.getClass().getMethods()){
			if(!method.getName().equals("getClass") && method.getName().startsWith("get")){
				try{
					String methodName = method.getName().substring(3);
					methodName = Character.toLowerCase(methodName.charAt(0))+methodName.substring(1);
					Object out = method.invoke(obj);
					objectData.append(methodName+"="+out+", ");
				}catch(Exception e){
					throw new RuntimeException(e);
				}
			}
		}
		objectData.append(")");
		return objectData.toString();
	}

	private void writeText(String text){
		printWriter.write("<font color=#709AD1>"+text+"</font>");
		printWriter.write("<br>");
	}

	private void writeComment(String comment){
		printWriter.write("<font color=#13662c>"+comment+"</font>");
		printWriter.write("<br>");
	}

	private void startHtml(){
		printWriter.write("<html>");
		printWriter.write("<head>");
		printWriter.write("</head>");
		printWriter.write("<body>");
	}

	private void endHtml(){
		printWriter.write("</body>");
		printWriter.write("</html>");
	}

}
