/*
 * Loads status-code mapping XML files into a static map keyed by institution id, where each value
 * maps a cbs code to its StatusCodeMapper. init finds the files and parses each one in turn.
 * Within a file, each "mapping" element becomes a mapper. The map is static, so all instances and
 * the static getter share it, and init must run before the getter returns anything useful.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.beans.StatusCodeMapper;
import com.ixterel.mobee.common.utils.DirectoryUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StatusCodeMapperFactory {
	private static final Logger _log = LoggerFactory.getLogger(StatusCodeMapperFactory.class);
	
	List<File> files = null;
	/**
	 * Filled by process; a later file with the same inst-id replaces the earlier file's inner map.
	 */
	static Map<Long,Map<String,StatusCodeMapper>> cbsMobeeStatusCodeMapping =new HashMap<Long,Map<String,StatusCodeMapper>>();
	

	public void init(){
		try {
			files = DirectoryUtils.getFiles("./conf/StatusCodes/", "*statusCodes.xml");
			_log.debug("Number of  cbs-mobee statusCode mapper files available "+files.size());
			loadCbsAndMobeeCodes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	private void loadCbsAndMobeeCodes(){
		if(files==null || files.size()<1){
			_log.error("No status codes mapper found,Please configure the cbs and mobee statuscode mapping");
		}
		for (File onefile : files) {
		 	process(onefile);
		}
		
	}
	
	private void process(File file) {
		 try {
			 // A fresh map per file keeps one institution's codes apart from another's.
			 Map<String,StatusCodeMapper> codeMap = new HashMap<String,StatusCodeMapper>();
			 DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			 // external entities and DTDs are not resolved
			 dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			 dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			 dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			 dbf.setExpandEntityReferences(false);
		     DocumentBuilder db = dbf.newDocumentBuilder();
			 Document doc = db.parse(file);
			 doc.getDocumentElement().normalize();
			 
			 Element rootElement = doc.getDocumentElement(); //root element carries the institution id
			 if(rootElement==null || rootElement.getAttribute("inst-id")==null || rootElement.getAttribute("inst-id").isEmpty()){
				 // A file whose root has no inst-id adds nothing.
				 return;
			 }
			 // A value such as "12" gives the key 12L; a non-numeric value throws, so the catch
			 // below drops the whole file.
			 Long instId = Long.valueOf (rootElement.getAttribute("inst-id")); 

			 NodeList nodeLst = doc.getElementsByTagName("mapping");
			 
			 if(nodeLst!=null && nodeLst.getLength()>0){
				 for (int i = 0; i < nodeLst.getLength(); i++) {
					 Element element = (Element)nodeLst.item(i);
					 StatusCodeMapper mapper = getStatusCodeMapper(element);
					 if(mapper!=null){
						// If a file repeats a cbs-code, the later mapping overwrites the earlier
						// one.
						codeMap.put(mapper.getCbsCode(), mapper);
					 }
				 }
			 }					 
			cbsMobeeStatusCodeMapping.put(instId,codeMap);
			_log.debug("siZEEEEEEEE::"+codeMap.size());
		 } 
		 catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	   
	private StatusCodeMapper getStatusCodeMapper(Element element){
		 String cbsCode = element.getAttribute("cbs-code");
		 // A DOM attribute that is absent reads as an empty string, so this check is what skips
		 // mappings that have no cbs-code.
		 if(cbsCode==null || cbsCode.isEmpty()){
			 return null;
		 }
		 String mobeeCode = element.getAttribute("mobee-code");
		 if(mobeeCode==null || mobeeCode.isEmpty()){
			 // For example, cbs-code="05" with no mobee-code maps 05 to 05.
			 mobeeCode=cbsCode;
		 }
		 String cbsDesc = element.getAttribute("cbs-desc");

		 StatusCodeMapper codeMapper = new StatusCodeMapper(cbsCode.trim(),cbsDesc,mobeeCode.trim());
		 return codeMapper;
	}
	

	public static Map<Long,Map<String,StatusCodeMapper>> getCbsMobeeStatusCodeMapping() {
		// Returns the shared map itself, not a copy.
		return cbsMobeeStatusCodeMapping;
	}
	
	public static void main(String[] args){
		StatusCodeMapperFactory ob = new StatusCodeMapperFactory();
		ob.init();
	}
		
}
